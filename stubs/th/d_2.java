// Stand-in for an obfuscated dependency-injection class of a bundled SDK (not served here): called members only.
package th;

/** An event store. */
public class d_2 {
}
