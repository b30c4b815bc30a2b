package androidx.media3.exoplayer.source;

/** Hears that the format of the media a source hands downstream has changed. */
public interface r0_2 {
    void c(int windowIndex, Object mediaPeriodId, Object mediaLoadData);
}
