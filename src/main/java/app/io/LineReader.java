/*
 * Reads ASCII text lines from a file stream through an 8192-byte buffer, with the unread bytes
 * lying between position and limit. A line ends at LF, and one CR right before it is removed;
 * readLine returns the line without its terminator. A line that runs past the buffer end is copied
 * into a LineBuffer while more data is read. Each call locks on the stream so calls don't
 * interleave, and close drops the buffer, which marks the reader closed.
 */
package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int position;
    public int limit;
    public final FileInputStream stream;

    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            throw null;
        } else if (charset.equals(FileUtils2.ASCII)) {
            this.stream = stream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // The null buffer also serves as the closed flag, so a second close does nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refills when no unread bytes remain. If the stream is at its end at the start of a
            // line, the call throws EOFException rather than returning null.
            if (this.position >= this.limit) {
                int read = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read != -1) {
                    this.position = 0;
                    this.limit = read;
                } else {
                    throw new EOFException();
                }
            }
            int nextIndex = this.position;
            while (true) {
                int index = nextIndex;
                // No LF in the remaining bytes: they are copied out, and whole buffers keep being
                // read until one holds an LF.
                if (index == this.limit) {
                    // No line end in the buffer: collect data until one is found
                    LineBuffer out = new LineBuffer(this, (this.limit - this.position) + 80);
                    while (true) {
                        out.write(this.buffer, this.position, this.limit - this.position);
                        // If the read below throws, limit stays -1, so the next call sees no
                        // unread bytes and refills.
                        this.limit = -1;
                        int read = this.stream.read(this.buffer, 0, this.buffer.length);
                        if (read != -1) {
                            this.position = 0;
                            this.limit = read;
                            int nextScan = 0;
                            while (true) {
                                int scan = nextScan;
                                // A new buffer with no LF ends the scan, and the outer loop copies
                                // the whole buffer and reads again. Reaching end of stream with no
                                // LF throws EOFException.
                                if (scan == this.limit) {
                                    break;
                                } else if (this.buffer[scan] == 10) {
                                    // Bytes before the LF are added and position moves past it.
                                    // Any CR is removed later by LineBuffer.toString, including
                                    // one left at the end of the previous buffer.
                                    if (scan != this.position) {
                                        out.write(this.buffer, this.position, scan - this.position);
                                    }
                                    this.position = scan + 1;
                                    return out.toString();
                                } else {
                                    nextScan = scan + 1;
                                }
                            }
                        } else {
                            throw new EOFException();
                        }
                    }
                } else if (this.buffer[index] == 10) {
                    // A CR right before the LF is left out only if it lies inside this line.
                    // Example: a buffer holding a, b, CR, LF with position 0 finds the LF at 3 and
                    // the CR at 2, returns "ab" and moves position to 4.
                    int lineEnd = (index == this.position || this.buffer[index + -1] != 13) ? index : index - 1;
                    String res = new String(this.buffer, this.position, lineEnd - this.position, this.charset.name());
                    this.position = index + 1;
                    return res;
                } else {
                    nextIndex = index + 1;
                }
            }
        }
    }
}
