// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.sdk;

import android.content.Context;

/** The user's privacy choices, kept for the SDK. */
public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean hasUserConsent(Context context) {
        return Boolean.TRUE.equals(hasUserConsent);
    }

    public static boolean isDoNotSell(Context context) {
        return Boolean.TRUE.equals(doNotSell);
    }
}
