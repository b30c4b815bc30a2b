package app.transition;

/**
 * Delivers one state event to a listener.
 */
public interface ListenerNotifier {
    void dispatch(StateListener listener, StateSource source);
}
