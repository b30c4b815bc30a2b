package shared;

/**
 * Callback of a request made by a presenter; kind 13 is the main presenter's licence check.
 */
public final class SharedCallback {
    public final Object owner;
    public final int kind;

    public SharedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
