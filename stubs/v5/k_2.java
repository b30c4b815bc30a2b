// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v5;

/** An extractor of one container format, as an extractors factory makes it. */
public interface k_2 {
}
