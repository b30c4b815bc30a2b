// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package np;

/** A config fetch response. */
public class g_2 {
}
