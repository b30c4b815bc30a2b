// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package h00;

/** An element of a rendered ad. */
public class a_2 {
}
