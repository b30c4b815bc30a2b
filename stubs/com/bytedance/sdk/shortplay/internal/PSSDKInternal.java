// Stand-in for the ShortPlay (PSSDK) SDK's internal state holder (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import android.content.Context;

/**
 * The SDK's process-wide state: the context and the config given to init. Before any init the
 * config is read from the settings "pssdk.appId" and "pssdk.requestTimeoutMs" (system properties).
 */
public final class PSSDKInternal {
    /** The SDK's settings. A non-positive timeout leaves it to the "request_timeout" strategy. */
    public static final class Config {
        public final String appId;
        public final long requestTimeoutMs;

        public Config(String appId, long requestTimeoutMs) {
            this.appId = appId;
            this.requestTimeoutMs = requestTimeoutMs;
        }
    }

    private static volatile Context sContext;
    private static volatile Config sConfig;

    private PSSDKInternal() {}

    public static void init(Context context, Config config) {
        sContext = context == null ? null : context.getApplicationContext();
        sConfig = config;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Config getConfig() {
        Config config = sConfig;
        if (config == null) {
            config = new Config(System.getProperty("pssdk.appId", ""),
                    Long.getLong("pssdk.requestTimeoutMs", 0L));
            sConfig = config;
        }
        return config;
    }
}
