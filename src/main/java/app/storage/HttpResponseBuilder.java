package app.storage;

import http.Headers;

// Builds an HttpResponse, usually from an existing one.
public final class HttpResponseBuilder {
    public PreparedRequest request;
    public Protocol protocol = Protocol.HTTP_1_1;
    public int code;
    public String message;
    public Headers headers = new Headers(new String[0]);
    public ResponseBody body;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public HttpResponse build() {
        return new HttpResponse(request, protocol, message, code, null, headers, body, null, null, null, null,
                sentRequestAtMillis, receivedResponseAtMillis, null, ResponseUtil.EMPTY_RESPONSE);
    }
}
