// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

/** Parameters in their serialized form. */
public class p0_2 {
}
