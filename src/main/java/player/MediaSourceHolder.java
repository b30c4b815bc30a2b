package player;

/**
 * One media source of the playlist and its latest timeline.
 */
public class MediaSourceHolder {
    public final Object mediaSource;
    public Timeline timeline;

    public MediaSourceHolder(Object mediaSource) {
        this.mediaSource = mediaSource;
    }
}
