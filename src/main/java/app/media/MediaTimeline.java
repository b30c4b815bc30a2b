package app.media;

import androidx.media3.common.Timeline;

/** The timeline of one media source within a playlist. */
public abstract class MediaTimeline extends Timeline {
}
