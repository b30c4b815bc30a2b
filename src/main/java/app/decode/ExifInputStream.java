package app.decode;

import java.io.IOException;
import java.io.InputStream;

/**
 * The image stream as the EXIF reader sees it: available() answers a large number, because the
 * reader takes 0 for the end of the stream while the source may not have buffered more yet.
 */
public final class ExifInputStream extends InputStream {
    private final InputStream delegate;
    private int availableBytes = 1024 * 1024 * 1024;

    public ExifInputStream(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        int value = delegate.read();
        if (value == -1) {
            availableBytes = 0;
        }
        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int bytesRead = delegate.read(b, off, len);
        if (bytesRead == -1) {
            availableBytes = 0;
        }
        return bytesRead;
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int available() {
        return availableBytes;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
