package app.holders;

/**
 * A holder whose value is made lazily; kind selects what is made.
 */
public final class SharedHolder {
    public final int kind;
    public final byte flags;
    public Object value;

    public SharedHolder(int kind, byte flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /** Drops the value, so the next read makes it again. */
    public void reset() {
        this.value = null;
    }
}
