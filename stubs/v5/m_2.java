// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package v5;

/** Extractor output: creates the track output for a track id and type. */
public interface m_2 {
    c0_2 track_3(int id, int type);
}
