package androidx.media3.exoplayer.source;

/** What is known of one load when an event about it is sent. */
public class y_2 {
}
