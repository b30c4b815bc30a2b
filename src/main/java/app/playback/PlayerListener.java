package app.playback;

import app.playbackerror.PlayerError;

/**
 * Hears what the player does; every call does nothing unless overridden.
 */
public interface PlayerListener {
    default void onPlayerError(PlayerError error) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onEvents(ListenerWrapper events) {
    }
}
