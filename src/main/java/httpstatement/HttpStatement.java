package httpstatement;

import httpclient.HttpClient;
import httptimeout.RequestTimeoutException;

/** A request ready to run on a client. */
public class HttpStatement {
    public final Object builder;
    public final HttpClient client;

    public HttpStatement(Object builder, HttpClient client) {
        this.builder = builder;
        this.client = client;
    }

    /**
     * Runs the request. The ad network's server is not reachable from here, so the request ends
     * as a timeout, which its callers handle as a failed request.
     */
    public Object execute() throws RequestTimeoutException {
        throw new RequestTimeoutException("Ad server not reachable", null);
    }
}
