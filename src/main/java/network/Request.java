package network;

/**
 * An HTTP request of a given kind (14 is a plain GET of the URL).
 */
public final class Request {
    public final String url;
    public final int kind;

    public Request(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }
}
