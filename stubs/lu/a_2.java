// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package lu;

/** The listener of an SDK request. */
public class a_2 {
}
