package futures;

/**
 * Configuration of a launched request.
 */
public class RequestConfig {
    public Object completer;
}
