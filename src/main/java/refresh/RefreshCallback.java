package refresh;

/**
 * A refresh callback: its source holds the listeners to notify, and helper is the config helper
 * whose refresh listeners are told afterwards.
 */
public class RefreshCallback {
    public final Object source;
    public final Object helper;

    public RefreshCallback(Object source) {
        this(source, null);
    }

    public RefreshCallback(Object source, Object helper) {
        this.source = source;
        this.helper = helper;
    }
}
