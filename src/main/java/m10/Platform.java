package m10;

import android.os.Build;

/** The platform the SDK runs on. */
public final class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
