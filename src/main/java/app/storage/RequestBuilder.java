package app.storage;

import java.util.LinkedHashMap;

// Builds an HTTP request.
public class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public byte[] body;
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

    public RequestBuilder method(String method, byte[] body) {
        this.method = method;
        this.body = body;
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
