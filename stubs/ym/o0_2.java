// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

/** A key in its serialized form. */
public final class o0_2 {
}
