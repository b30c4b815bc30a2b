package nextgen;

import adrequest.AdmobRequestConfig;

/**
 * The Admob next-gen SDK's global state as the mediation adapter sets it. Initialization is done
 * by the SDK's initializer, which marks it here.
 */
public final class AdmobNextGenSdk {
    private static volatile boolean initialized;
    private static volatile AdmobRequestConfig requestConfiguration;
    private static volatile boolean muted;

    private AdmobNextGenSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void markInitialized() {
        initialized = true;
    }

    public static void setRequestConfiguration(AdmobRequestConfig configuration) {
        requestConfiguration = configuration;
    }

    public static AdmobRequestConfig getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setMuted(boolean value) {
        muted = value;
    }

    public static boolean isMuted() {
        return muted;
    }
}
