package com.bumptech.glide;

import config.RemoteConfig;

/**
 * Small static helpers of the app, under their short class name.
 */
public final class f_2 {
    private f_2() {
    }

    /** Whether the remote configuration has been loaded and can be read. */
    public static boolean j() {
        return RemoteConfig.getInstance().isReady;
    }
}
