package util;

import httprequest.RequestBuilder;

/** Request options. */
public final class Requests {
    private Requests() {
    }

    /** Gives up on the request after the given time. */
    public static void setTimeout(RequestBuilder builder, long timeoutMillis) {
        builder.timeoutMillis = timeoutMillis;
    }
}
