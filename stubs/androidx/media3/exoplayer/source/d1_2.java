// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package androidx.media3.exoplayer.source;

/** Where an extractor sends its tracks. */
public interface d1_2 {
    default void i(v5.ResultData data) {
    }
}
