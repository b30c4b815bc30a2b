// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package nx;

/** Takes values one at a time. */
public interface d_2<T> {
    void accept(T value);
}
