package player;

/**
 * A track and its index in the player's track list.
 */
public class TrackInfo {
    public final int index;

    public TrackInfo(int index) {
        this.index = index;
    }
}
