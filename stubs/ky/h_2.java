// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package ky;

/** Told when a codec has rendered a frame. */
public interface h_2 {
    void a(Object codecAdapter, long presentationTimeUs, long nanoTime);
}
