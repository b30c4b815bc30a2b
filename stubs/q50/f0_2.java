// Stand-in for an obfuscated network I/O class of a bundled SDK (not served here): called members only.
package q50;

/** A byte sink. */
public interface f0_2 {
}
