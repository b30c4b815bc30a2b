package listeners;

/** Holds one listener for a single posted event. */
public class ListenerWrapper {
    public Object listener;

    public ListenerWrapper() {
    }

    public ListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
