package httpclient;

/**
 * An HTTP client: the engine that carries out its requests.
 */
public final class HttpClient {
    public final Object engine;

    public HttpClient(Object engine) {
        this.engine = engine;
    }
}
