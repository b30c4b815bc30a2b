package np;

// Callback of an API request, tagged with the step it belongs to.
public final class ItemSelectCallback {
    public final Object provider;
    public final int kind;

    public ItemSelectCallback(Object provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
