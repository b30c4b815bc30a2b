package nx;

import android.os.Build;

/**
 * The platform level the media code runs on.
 */
public final class MediaInflater {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private MediaInflater() {
    }
}
