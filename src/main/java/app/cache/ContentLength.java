package app.cache;

import java.nio.ByteBuffer;

public final class ContentLength {
    private ContentLength() {
    }

    /** The content length stored under "exo_len", or -1 when unknown. */
    public static long from(EntryMetadata metadata) {
        byte[] bytes = metadata.get("exo_len");
        return bytes != null && bytes.length == 8 ? ByteBuffer.wrap(bytes).getLong() : -1L;
    }
}
