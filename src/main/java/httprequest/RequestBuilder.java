package httprequest;

import java.util.LinkedHashMap;
import java.util.Map;

import httpmodel.HttpMethod;
import typeinfo.TypeInfo;

/** An HTTP request being built: method, url, headers, body with its type, and timeout. */
public final class RequestBuilder {
    public HttpMethod method;
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public Object headerSource;
    public Object body;
    public TypeInfo bodyType;
    public long timeoutMillis;

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setBodyType(TypeInfo bodyType) {
        this.bodyType = bodyType;
    }
}
