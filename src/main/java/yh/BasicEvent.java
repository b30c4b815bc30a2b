package yh;

/** An event with nothing but its kind. */
public final class BasicEvent {
    public final int kind;

    public BasicEvent(int kind) {
        this.kind = kind;
    }
}
