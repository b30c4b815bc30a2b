package license;

// A billing callback tagged with the step it belongs to.
public final class ItemSelectCallback {
    public final Object callback;
    public final int kind;

    public ItemSelectCallback(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
