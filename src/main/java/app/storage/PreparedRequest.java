package app.storage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// An HTTP request ready to be sent.
public class PreparedRequest {
    public final HttpUrl url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBody body;
    // Values attached to the request by type, for interceptors.
    public final Tags tags;

    public PreparedRequest(RequestBuilder builder) {
        if (builder.url == null) {
            throw new IllegalStateException("url == null");
        }
        this.url = builder.url;
        this.method = builder.method;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.body = builder.body;
        this.tags = builder.tags;
    }

    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        builder.method(method, body);
        builder.headers.putAll(headers);
        builder.tags = tags;
        return builder;
    }
}
