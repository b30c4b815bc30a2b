// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package my;

/** A media extractor. */
public interface m_2 {
}
