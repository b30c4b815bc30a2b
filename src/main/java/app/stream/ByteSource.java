package app.stream;

import java.io.IOException;

/**
 * A buffered source of bytes.
 */
public interface ByteSource {
    int read(byte[] sink, int offset, int byteCount) throws IOException;

    ByteSource peek();
}
