package adsdk;

import app.adsdk.AdSdkUtils;
import app.adsdk.BackgroundLooper;

/**
 * Hands out the process's one background looper, with its handler ready for callers that use it
 * directly.
 */
public final class LooperProvider {
    private LooperProvider() {
    }

    public static BackgroundLooper getInstance() {
        final BackgroundLooper looper = AdSdkUtils.getInstance();
        looper.ensureHandler();
        return looper;
    }
}
