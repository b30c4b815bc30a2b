// Stand-in for the Media3 HLS module (media3-exoplayer-hls, not served here): called members only.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;

import tracking.TrackerConfig;
import upstream.CmcdConfiguration;
import upstream.LoadErrorHandlingPolicy;

/** The default playlist tracker: keeps what it reads playlists with. */
public final class DefaultHlsPlaylistTracker implements HlsPlaylistTracker {
    public final HlsDataSourceFactory dataSourceFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final HlsPlaylistParserFactory playlistParserFactory;
    public final CmcdConfiguration cmcdConfiguration;
    public final TrackerConfig config;

    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory,
                                     LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                     HlsPlaylistParserFactory playlistParserFactory,
                                     CmcdConfiguration cmcdConfiguration,
                                     TrackerConfig config) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistParserFactory = playlistParserFactory;
        this.cmcdConfiguration = cmcdConfiguration;
        this.config = config;
    }
}
