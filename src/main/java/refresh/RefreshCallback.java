package refresh;

/** A refresh callback; its source holds the listeners to notify. */
public class RefreshCallback {
    public final Object source;

    public RefreshCallback(Object source) {
        this.source = source;
    }
}
