package de.lorletec.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * File helpers.
 */
public final class SystemUtils2 {

    private SystemUtils2() {
    }

    /** Writes the body to the file; false when that failed. */
    public static boolean saveToFile(ResponseBody body, File dest) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
