// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package i5;

/** Player listener: told of a position discontinuity. */
public interface b_2 {
    default void onPositionDiscontinuity(int reason) {
    }
}
