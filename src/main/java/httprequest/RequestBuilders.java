package httprequest;

/** Setters of a request builder's url and headers. */
public final class RequestBuilders {
    private RequestBuilders() {
    }

    public static void url(RequestBuilder builder, String url) {
        builder.url = url;
    }

    /** Keeps the object that supplies the request's headers. */
    public static void headers(RequestBuilder builder, Object headerSource) {
        builder.headerSource = headerSource;
    }
}
