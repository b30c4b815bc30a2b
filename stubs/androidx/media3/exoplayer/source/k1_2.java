// Stand-in for an obfuscated Media3 class (not public API): called members only.
package androidx.media3.exoplayer.source;

/** A holder of a media period's sample queue: b, released when the holder is let go. */
public final class k1_2 {
    public final SampleQueue b;

    public k1_2(SampleQueue b) {
        this.b = b;
    }
}
