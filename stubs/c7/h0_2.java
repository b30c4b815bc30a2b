// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package c7;

/** Hands out track ids to the payload readers of a stream. */
public class h0_2 {
}
