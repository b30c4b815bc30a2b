// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package qo;

/** Takes a value. */
public interface a_2 {
    void c(b_2 value);
}
