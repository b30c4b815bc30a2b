// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package q30;

/** The scope an ad event coroutine is launched in. */
public interface h0_2 {
}
