package streamio;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Reader over a stream with a reusable byte buffer taken from the shared pool.
 */
public final class StreamCharReader extends Reader {
    public final InputStreamReader reader;
    public final ByteBuffer byteBuffer;

    public StreamCharReader(InputStream stream, Charset charset) {
        this.reader = new InputStreamReader(stream, charset);
        byte[] array;
        synchronized (ByteArrayPools.pool) {
            array = ByteArrayPools.pool.arrays.pollFirst();
            if (array != null) {
                ByteArrayPools.pool.totalSize -= array.length;
            }
        }
        this.byteBuffer = ByteBuffer.wrap(array != null ? array : new byte[8192]);
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return reader.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
