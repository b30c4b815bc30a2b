package app.streamguard;

import app.stream.ByteSource;

/**
 * Wraps a byte source whose read errors are recorded in exception instead of reaching a decoder
 * that would swallow them; the caller rethrows it after each pass.
 */
public final class ExceptionCatchingSource {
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
}
