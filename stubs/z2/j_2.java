// Stand-in for an obfuscated androidx.concurrent futures class (not served under this name): called members only.
package z2;

/** Completes a future from a callback. */
public class j_2 {
}
