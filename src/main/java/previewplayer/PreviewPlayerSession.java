package previewplayer;

import previewevents.InternalPlayer;

/** A preview player session: the player events go through and its track holders. */
public class PreviewPlayerSession {
    public InternalPlayer eventDispatcher;
    public TrackHolder[] trackHolders = new TrackHolder[0];

    /** Holds the info of one track. */
    public static class TrackHolder {
        public final Object payload;

        public TrackHolder(Object payload) {
            this.payload = payload;
        }
    }
}
