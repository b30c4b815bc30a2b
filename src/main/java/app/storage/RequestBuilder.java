package app.storage;

import java.util.LinkedHashMap;

// Builds an HTTP request.
public class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public RequestBody body;
    public Tags tags = Tags.EMPTY;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    // The type the response body is read as.
    public TypeInfo typeInfo = new TypeInfo(null, null);

    public RequestBuilder url(String url) {
        this.url = new UrlBuilder().parse(null, url).build();
        return this;
    }

    public RequestBuilder get() {
        method = "GET";
        body = null;
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    // A body of raw bytes, sent with no media type of its own.
    public RequestBuilder method(String method, byte[] body) {
        return method(method, body == null ? null : RequestBody.create(body, null));
    }

    // Sets the body, keeping the method.
    public RequestBuilder setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public RequestBuilder post(RequestBody body) {
        return method("POST", body);
    }

    // Replaces all headers.
    public RequestBuilder headers(http.Headers headers) {
        this.headers.clear();
        for (int i = 0; i < headers.size(); i++) {
            addHeader(headers.name(i), headers.value(i));
        }
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        String existing = headers.get(name);
        headers.put(name, existing == null ? value : existing + ", " + value);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    // The type of a body: its class and, where known, its full generic type.
    public static final class TypeInfo {
        public final Object type;
        public final Object reifiedType;

        public TypeInfo(Object type, Object reifiedType) {
            this.type = type;
            this.reifiedType = reifiedType;
        }

        public TypeInfo withType(Object type, Object reifiedType) {
            return new TypeInfo(type, reifiedType);
        }
    }
}
