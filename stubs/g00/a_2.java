// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package g00;

/** A phase of an ad's life. */
public class a_2 {
}
