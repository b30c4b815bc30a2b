package app.storage;

import java.nio.charset.StandardCharsets;

// A request body: its bytes and media type.
public final class a1_2 {
    public final byte[] content;
    public final Object mediaType;

    private a1_2(byte[] content, Object mediaType) {
        this.content = content;
        this.mediaType = mediaType;
    }

    // A body holding the text as UTF-8.
    public static a1_2 b(String content, Object mediaType) {
        return new a1_2(content.getBytes(StandardCharsets.UTF_8), mediaType);
    }
}
