/*
 * Byte buffer that collects a line spanning several reads of a LineReader, then decodes it with
 * that reader's charset.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int expectedLength) {
        super(expectedLength);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // A trailing carriage return is dropped, so a CR LF ending split across two reads still
        // yields the text without the CR.
        if (length > 0 && this.buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
