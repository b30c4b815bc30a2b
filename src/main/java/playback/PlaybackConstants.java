package playback;

import android.os.Build;

import androidx.media3.common.util.Util;

/** Platform level and track type names. */
public final class PlaybackConstants {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private PlaybackConstants() {
    }

    public static String trackTypeName(int trackType) {
        return Util.getTrackTypeString(trackType);
    }
}
