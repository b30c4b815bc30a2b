package app.storage;

import java.nio.charset.StandardCharsets;

// Text request content of a media type, encoded in the media type's charset (UTF-8 by default).
public final class RequestContent extends RequestBody {
    private final RegexHolder contentType;
    private final byte[] bytes;

    private RequestContent(RegexHolder contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static RequestContent create(RegexHolder contentType, String content) {
        return new RequestContent(contentType,
                content.getBytes(contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
    }

    @Override
    public RegexHolder contentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        return bytes;
    }
}
