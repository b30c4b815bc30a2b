// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package lp;

/** A library name and version, published to the user agent. */
public class a_2 {
}
