package ump;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.lifecycle.AppLogger2;

/** The app's UMP state: the regions that need consent, and the consent requests themselves. */
public final class UmpManager {
    public static final AppLogger2 logger = new AppLogger2("UmpManager");
    /** EEA countries, the UK and Switzerland (upper-case ISO codes). */
    public static final Set<String> umpRegions = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));
    public static volatile Boolean isInUmpRegion;
    public static volatile boolean initialized;
    public static volatile boolean debugEeaEnabled;

    private UmpManager() {
    }

    public static int getConsentStatus(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
    }

    public static String describe(ConsentInformation information) {
        if (information == null) {
            return "null";
        }
        return "consentStatus: " + information.getConsentStatus()
                + ", canRequestAds: " + information.canRequestAds()
                + ", isConsentFormAvailable: " + information.isConsentFormAvailable()
                + ", privacyOptionsRequirementStatus: " + information.getPrivacyOptionsRequirementStatus();
    }

    /** Goes on without a consent request: marks UMP handled and reports success. */
    public static void applyWithoutUmp(Activity activity, Runnable onSuccess, Runnable onFailure) {
        initialized = true;
        onSuccess.run();
    }

    /** Requests the consent info, then completes the callback's consent step. */
    public static void requestConsent(Activity activity, UmpCallback callback) {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        initialized = true;
        logger.debug("requestConsent, " + describe(information));
        callback.onUmpRequestComplete();
        callback.onComplete();
    }
}
