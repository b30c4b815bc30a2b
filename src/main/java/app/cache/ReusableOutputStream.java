package app.cache;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered output stream that can be re-pointed at a new underlying stream, so its buffer is
 * reused across writes of the index. Closing it closes the underlying stream.
 */
public final class ReusableOutputStream extends BufferedOutputStream {
    private boolean closed;

    public ReusableOutputStream(OutputStream out, int unused) {
        super(out);
    }

    public void reset(OutputStream out) {
        if (!closed) {
            throw new IllegalStateException("The previous stream is not closed");
        }
        this.out = out;
        this.count = 0;
        this.closed = false;
    }

    @Override
    public void close() throws IOException {
        closed = true;
        try {
            flush();
        } finally {
            out.close();
        }
    }
}
