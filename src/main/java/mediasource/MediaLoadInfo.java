package mediasource;

/** What a media load was for: its data type and track. */
public class MediaLoadInfo {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;

    public MediaLoadInfo(int dataType, int trackType, Object trackFormat) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
    }
}
