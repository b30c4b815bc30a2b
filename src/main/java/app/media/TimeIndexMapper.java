package app.media;

/** Maps a time onto the range a source covers. */
public interface TimeIndexMapper {
    long clampTimeUs(long timeUs);
}
