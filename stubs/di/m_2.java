// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package di;

/** Where an extractor sends its tracks. */
public interface m_2 {
    /** The track output for a track id and type. */
    v_2 track_2(int id, int type);
}
