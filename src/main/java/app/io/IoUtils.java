package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams, ignoring failures.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
