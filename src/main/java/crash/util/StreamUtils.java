package crash.util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams of the crash store, logging a failure with the message given.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("CrashStore", message, e);
            }
        }
    }
}
