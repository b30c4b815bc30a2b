// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package ud;

/** Tells the time. */
public interface a_2 {
}
