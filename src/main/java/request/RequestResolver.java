package request;

/** Turns a request config into the request an ad loader sends. */
public interface RequestResolver {
    Object resolve(RequestConfig config);
}
