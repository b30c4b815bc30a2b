package app.playbackstats;

/**
 * Collects playback statistics.
 */
public interface PlaybackObserver {
}
