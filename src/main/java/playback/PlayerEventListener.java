package playback;

/** Told about a player's metadata, track selection, cues and device. */
public interface PlayerEventListener {
    default void onMediaMetadataChanged(Object details) {
    }

    default void onTrackSelectionParametersChanged(Object settings) {
    }

    default void onCues(Object cues) {
    }

    default void onMetadata(Object metadata) {
    }

    default void onDeviceInfoChanged(Object deviceDetails) {
    }
}
