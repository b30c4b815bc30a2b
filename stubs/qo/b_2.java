// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package qo;

/** A value handed to a qo.a_2 consumer. */
public class b_2 {
}
