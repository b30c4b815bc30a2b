package app.playerevents;

import app.playback.EventFlags;

/**
 * Hands a listener the events that happened together.
 */
public interface ListenerEvent {
    void addListener(Object listener, EventFlags flags);
}
