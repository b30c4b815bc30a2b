// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package app.savedstate2;

/** Player listener: told when the repeat mode or the audio session id changes. */
public interface s0_2 {
    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }
}
