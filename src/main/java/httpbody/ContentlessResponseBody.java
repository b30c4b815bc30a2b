package httpbody;

import java.io.IOException;

import app.storage.ResponseBody;

/** A response body that only keeps the original's content type and length; it cannot be read. */
public final class ContentlessResponseBody extends ResponseBody {
    private final Object contentType;
    private final long contentLength;

    public ContentlessResponseBody(Object contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public Object contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public byte[] bytes() throws IOException {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
