// Stand-in for the Media3 HLS module (media3-exoplayer-hls, not served here): called members only.
package androidx.media3.exoplayer.hls;

/** Makes the data sources HLS playlists and segments are read through. */
public interface HlsDataSourceFactory {
}
