package app.io;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Bytes written into memory, read back as text. */
public final class DataBuffer extends ByteArrayOutputStream {
    /** Everything written so far as UTF-8 text; the buffer is left empty. */
    public String readUtf8() {
        String text = new String(toByteArray(), StandardCharsets.UTF_8);
        reset();
        return text;
    }
}
