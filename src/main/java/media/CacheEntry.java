package media;

/** A load event's window index and media period. */
public class CacheEntry {
    public final int index;
    public final TrackInfo trackInfo;

    public CacheEntry(int index, TrackInfo trackInfo) {
        this.index = index;
        this.trackInfo = trackInfo;
    }
}
