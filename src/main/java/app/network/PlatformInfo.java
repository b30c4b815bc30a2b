package app.network;

import android.os.Build;

/**
 * The platform's API level.
 */
public final class PlatformInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
