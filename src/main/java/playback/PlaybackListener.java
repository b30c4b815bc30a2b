package playback;

/** Told about a player's loads, errors and media info. */
public interface PlaybackListener {
    default void onLoadError(Object loadData) {
    }

    default void onPlayerError(Object error) {
    }

    default void onMediaInfoChanged(Object info) {
    }
}
