// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package up;

/** Session settings. */
public class k_2 {
}
