package app.streamadapter;

import java.io.IOException;
import java.io.InputStream;

// Reads a buffered source as an InputStream. Closing the stream leaves the source open, so a
// peeked source can be read again.
public final class SourceStreamAdapter extends InputStream {
    public final InputStream source;
    public final int kind;

    public SourceStreamAdapter(Object source, int kind) {
        this.source = source instanceof okio.BufferedSource ? ((okio.BufferedSource) source).inputStream() : (InputStream) source;
        this.kind = kind;
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return source.read(b, off, len);
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() {
    }
}
