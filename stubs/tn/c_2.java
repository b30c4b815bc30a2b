// Stand-in for an obfuscated AndroidX lifecycle class (not served under this name): called members only.
package tn;

/** A lock object. */
public final class c_2 {
}
