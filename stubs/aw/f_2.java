// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package aw;

/** A pool of reusable byte arrays. */
public interface f_2 {
}
