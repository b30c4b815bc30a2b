package playback;

/** The context an event happened in: the window that was playing. */
public class EventContext {
    public final Object window;

    public EventContext(Object window) {
        this.window = window;
    }
}
