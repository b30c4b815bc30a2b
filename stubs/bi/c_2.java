// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package bi;

/** Encryption details of one sample. */
public class c_2 {
}
