package httpengine;

import java.util.List;
import java.util.Map;

/** The response of a request so far: url chain, status and headers. */
public class ResponseInfo {
    public final List<String> urlChain;
    public final int httpStatusCode;
    public final String httpStatusText;
    public final Map<String, List<String>> headers;

    public ResponseInfo(List<String> urlChain, int httpStatusCode, String httpStatusText, Map<String, List<String>> headers) {
        this.urlChain = urlChain;
        this.httpStatusCode = httpStatusCode;
        this.httpStatusText = httpStatusText;
        this.headers = headers;
    }
}
