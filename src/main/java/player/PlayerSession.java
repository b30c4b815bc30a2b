package player;

import playerevents.PlayerEventDispatcher;

/**
 * A player's session: where its events go and the holders of its tracks.
 */
public class PlayerSession {
    /** A track slot and what it holds. */
    public static class TrackHolder {
        public Object payload;
    }

    public PlayerEventDispatcher eventDispatcher;
    public TrackHolder[] trackHolders = new TrackHolder[0];
}
