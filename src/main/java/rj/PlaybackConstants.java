package rj;

import android.os.Build;

/** Constants the playback code reads: the device's API level. */
public final class PlaybackConstants {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private PlaybackConstants() {
    }
}
