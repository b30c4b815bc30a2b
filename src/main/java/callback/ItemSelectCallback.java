package callback;

/**
 * Set on a list adapter so its item clicks reach the screen that owns it: target (also reached
 * as fragment) is that screen, kind says which screen it is.
 */
public final class ItemSelectCallback {
    public final Object target;
    public final Object fragment;
    public final int kind;

    public ItemSelectCallback(Object target, int kind) {
        this.target = target;
        this.fragment = target;
        this.kind = kind;
    }
}
