// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package ub;

/** A loaded resource: get() is its value. */
public interface z_2<T> {
    T get();
}
