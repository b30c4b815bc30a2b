package playerapi;

import playback.PlaybackSession;

/**
 * Told what a playback session does: size, info, errors, buffering, start, end, position and
 * progress.
 */
public interface PlayerListener {
    void onVideoSizeChanged(PlaybackSession session, int width, int height);

    void onInfo(PlaybackSession session, int what);

    void onError(PlaybackSession session, int code);

    void onBufferingChanged(PlaybackSession session, boolean buffering);

    void onPrepared(PlaybackSession session);

    void onStarted(PlaybackSession session);

    void onCompleted(PlaybackSession session);

    void onStateChanged(int state);

    void onPositionChanged(int position);

    void onProgressChanged(int position, float progress);

    void onReset();
}
