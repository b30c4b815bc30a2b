// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package xh;

/** Player event listener: told when the repeat mode or the device volume changes. */
public interface e1_2 {
    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }
}
