package app.storage;

import http.Headers;

import java.io.Closeable;

// A received HTTP response.
public final class HttpResponse implements Closeable {
    public final PreparedRequest request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;
    public final long sentRequestAtMillis;
    // 0 for a response that did not come over the network.
    public final long receivedResponseAtMillis;

    public HttpResponse(PreparedRequest request, int code, String message, ResponseBody body, long receivedResponseAtMillis) {
        this(request, Protocol.HTTP_1_1, message, code, null, new Headers(new String[0]), body, null, null, null, null,
                0L, receivedResponseAtMillis, null, ResponseUtil.EMPTY_RESPONSE);
    }

    // The full form; handshake, socket, the network/cache/prior responses, exchange and
    // trailers are not kept by this client, which answers them with null.
    public HttpResponse(PreparedRequest request, Protocol protocol, String message, int code, Object handshake,
            Headers headers, ResponseBody body, Object socket, HttpResponse networkResponse,
            HttpResponse cacheResponse, HttpResponse priorResponse, long sentRequestAtMillis,
            long receivedResponseAtMillis, Object exchange, ResponseBody trailers) {
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    // The last value of the named header, or null.
    public String header(String name) {
        return headers.get(name);
    }

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.request = request;
        builder.protocol = protocol;
        builder.code = code;
        builder.message = message;
        builder.headers = headers;
        builder.body = body;
        builder.sentRequestAtMillis = sentRequestAtMillis;
        builder.receivedResponseAtMillis = receivedResponseAtMillis;
        return builder;
    }

    @Override
    public void close() {
        if (body != null) {
            body.close();
        }
    }
}
