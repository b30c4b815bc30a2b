// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package sb;

/** Options of a decode or transcode. */
public class k_2 {
}
