package nx;

import android.os.Build;

/** The API level the player code runs on. */
public final class PlayerUtil {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private PlayerUtil() {
    }
}
