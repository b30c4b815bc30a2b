// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v5;

/** The output of one track of an extractor; format(f) sets the track's format. */
public interface c0_2 {
    default void format(Object format) {
    }
}
