package callbacks;

/**
 * Delivers one event to a listener.
 */
public interface Notifier {
    void invoke(Object listener);
}
