// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package c5;

/** A subtitle track's region layout. */
public class k_2 {
}
