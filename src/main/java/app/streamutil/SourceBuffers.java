package app.streamutil;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Buffers a source so it can be peeked and read. */
public final class SourceBuffers {
    private SourceBuffers() {
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }
}
