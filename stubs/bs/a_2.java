// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package bs;

/** A text style of a subtitle track. */
public class a_2 {
}
