// Stand-in for an obfuscated Glide engine class (not served under this name): called members only.
package ub;

/** Hears that an active resource was released: e gets its key and the resource. */
public interface k_2 {
    void e(com.bumptech.glide.load.Key key, t_2 resource);
}
