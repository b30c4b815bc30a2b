// Stand-in for an obfuscated AndroidX class (not served here): called members only.
package androidx.lifecycle;

/** Owner of a lifecycle. */
public interface a0_2 {
}
