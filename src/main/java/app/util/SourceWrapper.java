package app.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Wraps a pipe's source for reading: a stream gets a buffer, any other source is used as it is. */
public final class SourceWrapper {
    private SourceWrapper() {
    }

    public static Object wrap(Object source) {
        if (source instanceof InputStream && !(source instanceof BufferedInputStream)) {
            return new BufferedInputStream((InputStream) source);
        }
        return source;
    }
}
