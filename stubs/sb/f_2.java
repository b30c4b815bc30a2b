// Stand-in for an obfuscated Glide key type (not served under this name): called members only.
package sb;

import com.bumptech.glide.load.Key;

/** A cache key. */
public interface f_2 extends Key {
}
