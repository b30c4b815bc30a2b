// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package jh;

/** Told when an operation failed. */
public interface h_2 {
    void f(Exception e);
}
