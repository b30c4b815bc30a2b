// Stand-in for the Media3 HLS module (media3-exoplayer-hls, not served here): called members only.
package androidx.media3.exoplayer.hls.playlist;

/** Makes the parsers of HLS playlists. */
public interface HlsPlaylistParserFactory {
}
