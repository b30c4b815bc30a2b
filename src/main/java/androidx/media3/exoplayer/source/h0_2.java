package androidx.media3.exoplayer.source;

/** Names the media period a load event is about. */
public class h0_2 {
}
