package app.storage;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The body sink of one cache entry being written. Closing it marks the writer done (under the
 * cache's monitor, as abort does), so a later abort leaves the written entry alone.
 */
public final class EntrySink extends FilterOutputStream {
    private final DiskCache cache;
    private final FileCacheWriter writer;

    public EntrySink(DiskCache cache, FileCacheWriter writer, OutputStream out) {
        super(out);
        this.cache = cache;
        this.writer = writer;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        Object monitor = cache != null ? cache : writer;
        synchronized (monitor) {
            if (writer.dirty) {
                return;
            }
            writer.dirty = true;
        }
        super.close();
    }
}
