// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package yh;

/** Analytics listener of a player. */
public interface b_2 {
}
