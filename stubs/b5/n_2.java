// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package b5;

/** An event sent to one listener of a listener set. */
public interface n_2 {
    void invoke(Object listener);
}
