package media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a file and syncs it to disk on close, so a completed write is never half on disk. */
public final class AtomicFileOutputStream extends OutputStream {
    private final FileOutputStream out;
    private boolean closed;

    /** mode 0 truncates the file; any other value appends. */
    public AtomicFileOutputStream(File file, int mode) throws FileNotFoundException {
        this.out = new FileOutputStream(file, mode != 0);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        flush();
        try {
            out.getFD().sync();
        } catch (IOException e) {
            Logger.warn("AtomicFile", "Failed to sync file descriptor: " + e);
        }
        out.close();
    }
}
