package androidx.media3.exoplayer.source;

/**
 * The source of media source events: the window index a and the media period b they belong to.
 */
public final class q0_2 {
    public final int a;
    public final Object b;

    public q0_2(int windowIndex, Object mediaPeriodId) {
        this.a = windowIndex;
        this.b = mediaPeriodId;
    }
}
