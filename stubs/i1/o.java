// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package i1;

/** A value a component holds and hands out. */
public class o {
}
