package app.storage;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Body of an HTTP request.
public abstract class RequestBody {
    // The media type sent as Content-Type, or null.
    public abstract RegexHolder contentType();

    public abstract byte[] bytes();

    public long contentLength() {
        return bytes().length;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes());
    }

    // The text encoded in the media type's charset (UTF-8 when it names none).
    public static RequestBody create(String content, RegexHolder contentType) {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return create(content.getBytes(charset), contentType);
    }

    public static RequestBody create(RegexHolder contentType, String content) {
        return create(content, contentType);
    }

    public static RequestBody create(final byte[] content, final RegexHolder contentType) {
        return new RequestBody() {
            @Override
            public RegexHolder contentType() {
                return contentType;
            }

            @Override
            public byte[] bytes() {
                return content;
            }
        };
    }
}
