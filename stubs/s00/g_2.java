// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package s00;

/** A value attached to an ad event. */
public class g_2 {
}
