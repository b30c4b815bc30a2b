// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The SDK singleton: settings, configuration, initialization. No ad network is reached. */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Settings settings = new Settings();
    private final Configuration configuration = new Configuration();
    private volatile boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Initializes locally and tells the listener on the main thread. */
    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
        }
    }

    /** The mediation debugger needs the real SDK; there is none to show. */
    public void showMediationDebugger() {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(Configuration configuration);
    }

    /** The configuration the SDK answered with; the country is the device's. */
    public static class Configuration {
        public String getCountryCode() {
            return Locale.getDefault().getCountry();
        }
    }

    public static class Settings {
        private final Map<String, String> extraParameters = new HashMap<>();
        private boolean muted;
        private boolean verboseLogging;

        public void setExtraParameter(String key, String value) {
            if (value == null) {
                extraParameters.remove(key);
            } else {
                extraParameters.put(key, value);
            }
        }

        public Map<String, String> getExtraParameters() {
            return extraParameters;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public boolean isMuted() {
            return muted;
        }

        public void setVerboseLogging(boolean verboseLogging) {
            this.verboseLogging = verboseLogging;
        }
    }
}
