// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package fn;

/** Told when deferred app link data has been fetched. */
public interface a_2 {
}
