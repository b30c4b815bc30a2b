package player;

import playerstate.PlaybackStateCompatCompatCompatApi21;

/**
 * A media-session player controller and its internal state holder.
 */
public class PlayerController {
    /** The controller's internals. */
    public static class Internal {
        public PlaybackStateCompatCompatCompatApi21 stateHolder;
    }

    public final Internal internal = new Internal();
}
