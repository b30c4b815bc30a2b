package tracking;

/**
 * Reports episode plays from the preview and list screens.
 */
public final class PlaybackTracker {
    private static final PlaybackTracker INSTANCE = new PlaybackTracker();

    public static PlaybackTracker getInstance() {
        return INSTANCE;
    }

    public final void trackEpisodePlay(int episode, String dramaId, String source) {
        EventTracker.getInstance().trackEpisodePlayed(episode, dramaId, source);
    }
}
