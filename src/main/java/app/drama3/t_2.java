package app.drama3;

import java.nio.charset.StandardCharsets;

/**
 * An immutable byte string, here used for a multipart boundary.
 */
public final class t_2 {
    public final byte[] data;

    private t_2(byte[] data) {
        this.data = data;
    }

    /** The UTF-8 bytes of the text. */
    public static t_2 v(String text) {
        return new t_2(text.getBytes(StandardCharsets.UTF_8));
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
