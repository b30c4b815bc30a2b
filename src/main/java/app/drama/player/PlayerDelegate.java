package app.drama.player;

/**
 * What a DramaPlayerView reports to: the playback session bound to it (a tagged holder of the
 * session), set while the view shows that session's video.
 */
public interface PlayerDelegate {
}
