// Stand-in for the Media3 HLS module (media3-exoplayer-hls, not served here): called members only.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;

import tracking.TrackerConfig;
import upstream.CmcdConfiguration;
import upstream.LoadErrorHandlingPolicy;

/** Follows the playlists of an HLS stream. */
public interface HlsPlaylistTracker {
    /** Makes a tracker for one stream. */
    interface Factory {
        HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory,
                                         LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                         HlsPlaylistParserFactory playlistParserFactory,
                                         CmcdConfiguration cmcdConfiguration,
                                         TrackerConfig config);
    }
}
