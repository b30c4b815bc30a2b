package app.ads.loader;

/**
 * A network request whose result is reported once through finish.
 */
public interface HttpRequest {
    void finish(boolean success, Object result, Object error);
}
