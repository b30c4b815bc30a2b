// Stand-in for an obfuscated ad SDK callback type (not served here): called members only.
package ub;

/** An ad load callback. */
public interface m_2 {
    /** Told that the ad failed to load. */
    default void a(Object error) {
    }
}
