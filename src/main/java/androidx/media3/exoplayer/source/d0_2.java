package androidx.media3.exoplayer.source;

/**
 * What one media load carries: a the type of its data (0 when unknown), b the type of its track
 * (2 for video), c why that track was selected, and g the track's format.
 */
public final class d0_2 {
    public int a;
    public final int b;
    public final int c;
    public final Object g;

    public d0_2(int trackType, int trackSelectionReason, Object trackFormat) {
        this.b = trackType;
        this.c = trackSelectionReason;
        this.g = trackFormat;
    }
}
