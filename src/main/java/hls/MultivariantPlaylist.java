package hls;

/** An HLS multivariant playlist, the parent of its media playlists. */
public class MultivariantPlaylist {
}
