package app.sinkutil;

import java.io.Closeable;

public final class SinkUtil {
    /** Closes the sink, ignoring null and any error. */
    public static void closeQuietly(Object sink) {
        if (sink instanceof Closeable) {
            try {
                ((Closeable) sink).close();
            } catch (Exception ignored) {
            }
        }
    }
}
