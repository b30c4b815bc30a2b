package engine;

import androidx.media3.common.Timeline;

/** The player whose timeline the queue tracker follows. */
public interface PlaybackEngine {
    Timeline currentTimeline();
}
