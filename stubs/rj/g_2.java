// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package rj;

/** An event sent to one listener of a listener set. */
public interface g_2 {
    void invoke(Object listener);
}
