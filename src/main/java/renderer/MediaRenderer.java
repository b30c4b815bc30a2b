package renderer;

/** A renderer of one track type of the player. */
public abstract class MediaRenderer {
    public final int trackType;
    public boolean enabled;

    protected MediaRenderer(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }
}
