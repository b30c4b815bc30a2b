// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package vb;

/** A pool of reusable bitmaps. */
public interface a_2 {
}
