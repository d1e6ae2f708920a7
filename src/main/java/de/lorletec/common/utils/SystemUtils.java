/*
 * Converts density-independent pixels to screen pixels, and streams an HTTP response body into a
 * file. The two helpers are independent and share no state.
 */
package de.lorletec.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Screen and file helpers.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // The product is a float and is rounded to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Writes the body to the file; false when that failed. */
    public static boolean saveToFile(ResponseBody body, File dest) {
        // Try-with-resources closes both the body's stream and the file stream, on success and on
        // failure alike.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream, writing only
            // the n bytes actually read each time.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
