package player;

import common.Logger;

/**
 * Receives the events of a playing episode; episode is null while none is attached.
 */
public interface PlayerEvents {
    Logger logger = Logger.create(PlayerEvents.class);

    Episode getEpisode();

    void setEpisode(Episode episode);

    Listener getListener();

    /** Whether the first frame of the attached episode has been reported. */
    boolean getFirstFrameRendered();

    void setFirstFrameRendered(boolean rendered);

    /** Elapsed-realtime ms when playback started, 0 or less when not started. */
    long getStartTime();

    /** Elapsed-realtime ms of the last seek, 0 or less when none. */
    long getSeekTime();

    int getLagCount();

    void setLagCount(int count);

    void updateState(int state);

    /** The episode being played. */
    interface Episode {
        String label();

        boolean isReleasable();
    }

    /** Hears the progress of the attached episode. */
    interface Listener {
        void onProgress(Episode episode, int progressMs, int durationMs);

        void onPlayEnd(Episode episode, boolean stoppedEarly);

        void onLoading(Episode episode);

        void onLagging(Episode episode, int lagCount);

        void onFirstFrame(Episode episode);
    }
}
