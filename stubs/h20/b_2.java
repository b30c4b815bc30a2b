// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package h20;

/** Supplies a log message when it is needed. */
public interface b_2 {
    Object get_2();
}
