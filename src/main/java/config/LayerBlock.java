package config;

import android.content.Context;

/** The remote config test mode switch of the developer screen, as the config readers ask for it. */
public final class LayerBlock {
    private LayerBlock() {
    }

    /** Whether test keys ("test_" + key) take precedence: remote config test mode is on. */
    public static boolean isDebugMode(Context context) {
        return remoteconfig.RemoteConfigHelper.isTestModeEnabled(context);
    }

    /** The same switch, boxed, as the key matcher takes it. */
    public static Boolean of(Context context) {
        return isDebugMode(context);
    }
}
