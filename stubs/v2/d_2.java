// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v2;

/** A value a holder keeps (first slot). */
public class d_2 {
}
