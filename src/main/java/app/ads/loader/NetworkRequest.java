package app.ads.loader;

import java.util.Map;

/**
 * A network request: URL, method, headers and body.
 */
public class NetworkRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final byte[] body;

    public NetworkRequest(String url, String method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
