package playback;

/** One playback of a video by a player. */
public class PlaybackSession {
    public final String id;

    public PlaybackSession(String id) {
        this.id = id;
    }
}
