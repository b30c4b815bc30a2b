// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v5;

/** The output of one track of an extractor. */
public interface c0_2 {
}
