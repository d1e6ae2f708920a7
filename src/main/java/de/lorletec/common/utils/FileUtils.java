package de.lorletec.common.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's files directory, or the named folder in it (null for none), made when missing.
     */
    public static File getFilesDir(Context context, String folder) {
        File dir = folder == null ? context.getFilesDir() : new File(context.getFilesDir(), folder);
        // The result of mkdirs is ignored. It is false both when the folder already exists and
        // when it could not be made, so the returned folder may not exist.
        dir.mkdirs();
        return dir;
    }

    /** The named file in the app's files directory. */
    public static File getFile(Context context, String name) {
        // Makes the files directory when missing, but never the file itself.
        return new File(getFilesDir(context, null), name);
    }

    /** Closes the stream, if any, ignoring a failure. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to do with a stream that would not close
        }
    }
}
