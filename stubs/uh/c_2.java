// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package uh;

/** A synchronization guard. */
public class c_2 {
}
