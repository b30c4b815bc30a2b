// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package np;

/** A loaded config container. */
public class e_2 {
}
