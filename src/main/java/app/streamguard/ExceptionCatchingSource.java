package app.streamguard;

import java.io.IOException;

import app.stream.ByteSource;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Wraps a byte source whose read errors are recorded in exception instead of reaching a decoder
 * that would swallow them; the caller rethrows it after each pass.
 */
public final class ExceptionCatchingSource implements Source {
    public final ByteSource delegate;
    public volatile Exception exception;

    public ExceptionCatchingSource(ByteSource delegate) {
        this.delegate = delegate;
    }

    public void record(Exception e) {
        if (exception == null) {
            exception = e;
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        try {
            int read = delegate.read(bytes, 0, bytes.length);
            if (read <= 0) {
                return -1L;
            }
            sink.write(bytes, 0, read);
            return read;
        } catch (IOException e) {
            record(e);
            throw e;
        }
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
