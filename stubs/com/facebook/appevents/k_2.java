// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

public final class k_2 {
    private k_2() {
    }

    // Builds an event tracker from its services; no tracker exists without the SDK.
    public static Object H(Object... services) {
        return null;
    }

    // Stores events persisted for an app id; nothing is stored without the SDK.
    public static void Y(b_2 appId, v_2 events) {
    }

    // True for a null or empty string.
    public static boolean M(String value) {
        return value == null || value.isEmpty();
    }

    // True for a catalogue server answer that is a JSON object with code 200 (success).
    public static boolean N(String response) {
        if (M(response)) {
            return false;
        }
        try {
            return new org.json.JSONObject(response).optInt("code", -1) == 200;
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    // Called when a request fails; without the SDK there is nothing to record.
    public static void J() {
    }
}
