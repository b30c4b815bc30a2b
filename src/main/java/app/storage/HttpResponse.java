package app.storage;

import java.io.Closeable;

// A received HTTP response.
public final class HttpResponse implements Closeable {
    public final PreparedRequest request;
    public final int code;
    public final String message;
    public final ResponseBody body;
    public final long receivedResponseAtMillis;

    public HttpResponse(PreparedRequest request, int code, String message, ResponseBody body, long receivedResponseAtMillis) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.body = body;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.request = request;
        builder.code = code;
        builder.message = message;
        builder.body = body;
        builder.receivedResponseAtMillis = receivedResponseAtMillis;
        return builder;
    }

    @Override
    public void close() {
    }
}
