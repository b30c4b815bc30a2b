package playerui;

import playback.PlaybackSession;

/** Passes a player's events on to its listener. */
public class PlayerController {
    public interface Listener {
        void onVideoSizeChanged(PlaybackSession session, int width, int height);

        void onInfo(PlaybackSession session, int what);

        void onError(PlaybackSession session, int code);

        void onBufferingChanged(PlaybackSession session, boolean buffering);

        void onPrepared(PlaybackSession session);

        void onStarted(PlaybackSession session);

        void onCompleted(PlaybackSession session);
    }

    public Listener listener;
}
