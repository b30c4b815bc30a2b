package media;

/** A player that answers which commands it can take now (29: set track selection parameters). */
public interface PlayerBase {
    boolean isTrackSelected(int command);
}
