// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package rp;

/** A session lifecycle binder. */
public class s0_2 {
}
