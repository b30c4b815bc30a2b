// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package xh;

/** A value that can be written to and read back from a Bundle. */
public interface e_2 {
}
