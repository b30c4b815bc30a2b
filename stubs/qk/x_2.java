// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package qk;

/** An ad load error. */
public class x_2 {
}
