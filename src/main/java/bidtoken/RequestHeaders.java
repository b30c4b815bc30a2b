package bidtoken;

/**
 * The header source of a bid token request: the adapter the request is made for, and the kind
 * of request (9 for the bid token).
 */
public final class RequestHeaders {
    public final Object owner;
    public final int kind;

    public RequestHeaders(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
