package app.runner;

import android.media.metrics.PlaybackSession;

/** Reports playback metrics to the platform's media metrics session. */
public class MetricsReporter {
    public final PlaybackSession metricsSession;

    public MetricsReporter(PlaybackSession metricsSession) {
        this.metricsSession = metricsSession;
    }
}
