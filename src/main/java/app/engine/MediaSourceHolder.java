package app.engine;

import app.media.MediaTimeline;

// One media source of the playlist, with the timeline it last reported.
public class MediaSourceHolder {
    public final Object mediaSource;
    public MediaTimeline timeline;

    public MediaSourceHolder(Object mediaSource) {
        this.mediaSource = mediaSource;
    }
}
