package platform;

import android.os.Build;

/** A description of the device, for logs. */
public final class PlatformInfo {
    public static final String description = Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
            + " (API " + Build.VERSION.SDK_INT + ")";

    private PlatformInfo() {
    }
}
