package app.storage;

// Builds an HttpResponse, usually from an existing one.
public final class HttpResponseBuilder {
    public PreparedRequest request;
    public int code;
    public String message;
    public ResponseBody body;
    public long receivedResponseAtMillis;

    public HttpResponse build() {
        return new HttpResponse(request, code, message, body, receivedResponseAtMillis);
    }
}
