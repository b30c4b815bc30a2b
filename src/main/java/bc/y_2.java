package bc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream for reading image headers; release frees it once the header is read. */
public class y_2 extends BufferedInputStream {
    public final Object arrayPool;

    public y_2(InputStream in, Object arrayPool) {
        super(in, 64 * 1024);
        this.arrayPool = arrayPool;
    }

    public synchronized void release() {
        try {
            close();
        } catch (IOException ignored) {
            // Closing a file stream that is already gone changes nothing.
        }
    }
}
