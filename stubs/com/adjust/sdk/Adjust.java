// Stand-in for the Adjust SDK (not served here): called members only.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Attribution tracking. Nothing is sent (no Adjust server here): the SDK keeps its config, global
 * parameters and the events and revenues tracked, and logs them.
 */
public final class Adjust {
    public static volatile AdjustConfig config;
    public static final Map<String, String> globalCallbackParameters = new LinkedHashMap<>();
    public static final List<Object> tracked = new ArrayList<>();
    /** Whether an activity of the app is in the foreground (a session is running). */
    public static volatile boolean resumed;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "initSdk, environment: " + adjustConfig.environment);
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        synchronized (globalCallbackParameters) {
            globalCallbackParameters.put(key, value);
        }
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (tracked) {
            tracked.add(event);
        }
        Log.d("Adjust", "trackEvent " + event.eventToken);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        synchronized (tracked) {
            tracked.add(adRevenue);
        }
        Log.d("Adjust", "trackAdRevenue " + adRevenue.source + " " + adRevenue.revenue);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
