package app.player;

import android.media.metrics.PlaybackSession;

/** Reports playback metrics of one session to the platform's media metrics service. */
public class PlaybackMetricsReporter {
    public final PlaybackSession playbackSession;

    public PlaybackMetricsReporter(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
