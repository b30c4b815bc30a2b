package hls;

/** An HLS media playlist. */
public class MediaPlaylist {
}
