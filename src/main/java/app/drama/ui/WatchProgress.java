/*
 * A mutable record of the next episode, its source and a sequence that the listeners raise before
 * each update. The VideoSource constructor copies started only from a LocalVideoSource; for any
 * other source it is false.
 */
package app.drama.ui;

import app.source.LocalVideoSource;
import app.source.VideoSource;

/**
 * Watch progress of the current drama session.
 */
public final class WatchProgress {
    public Comparable source;
    public long sequence;
    public int episode;
    public boolean started;

    public WatchProgress() {
    }

    public WatchProgress(VideoSource vs, long sequence, int episode) {
        this.source = (Comparable) vs;
        this.sequence = sequence;
        this.episode = episode;
        this.started = vs instanceof LocalVideoSource && ((LocalVideoSource) vs).started;
    }
}
