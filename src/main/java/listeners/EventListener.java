package listeners;

import media.EventFlags;

/** Takes player events: each is handed on to a listener together with the flags of the events it belongs to. */
public interface EventListener {
    void onEvent(Object listener, EventFlags flags);
}
