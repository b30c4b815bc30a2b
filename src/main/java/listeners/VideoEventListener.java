package listeners;

/** Told the events of a video renderer. */
public interface VideoEventListener {
    default void onVideoEnabled(Object counters) {
    }

    default void onVideoDisabled(Object counters) {
    }

    default void onDroppedFrames(int count, long elapsedMs) {
    }

    default void onVideoSizeChanged(Object videoSize) {
    }

    default void onRenderedFirstFrame(Object output, long renderTimeMs) {
    }
}
