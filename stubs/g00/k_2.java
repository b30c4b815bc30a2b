// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package g00;

/** Details of an ad event. */
public class k_2 {
}
