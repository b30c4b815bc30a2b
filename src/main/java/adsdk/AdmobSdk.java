package adsdk;

import adrequest.AdRequestConfig;

/**
 * Global settings of the Google Mobile Ads SDK. The SDK is not part of this build, so it never
 * reports itself initialized; mute and request configuration are kept for when it is.
 */
public final class AdmobSdk {
    private static volatile boolean initialized;
    private static volatile boolean muted;
    private static volatile AdRequestConfig requestConfiguration;

    private AdmobSdk() {}

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setMuted(boolean value) {
        muted = value;
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void setRequestConfiguration(AdRequestConfig config) {
        requestConfiguration = config;
    }

    public static AdRequestConfig getRequestConfiguration() {
        return requestConfiguration;
    }
}
