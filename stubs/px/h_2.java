// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package px;

/** Reads bytes from a source. */
public interface h_2 {
}
