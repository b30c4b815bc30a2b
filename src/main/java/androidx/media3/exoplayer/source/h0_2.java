package androidx.media3.exoplayer.source;

/** Names a media period: its period uid and the sequence number of its window. */
public class h0_2 {
    public final Object a;
    public final long d;

    public h0_2(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }
}
