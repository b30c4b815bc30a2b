package httpstatement;

import httpclient.HttpClient;

/** A request ready to run on a client. */
public class HttpStatement {
    public final Object builder;
    public final HttpClient client;

    public HttpStatement(Object builder, HttpClient client) {
        this.builder = builder;
        this.client = client;
    }

    /** Runs the request and gives the client's response. */
    public Object execute() throws java.io.IOException {
        return client.execute(builder);
    }
}
