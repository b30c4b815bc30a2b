// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package n8;

/** Decides whether an ID3 frame is kept, from the tag version and the frame id bytes. */
public interface i_2 {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
