// Stand-in for Google's User Messaging Platform SDK (not served here): called members only.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Consent is not required here: the consent status is NOT_REQUIRED (1), ads may be requested, no
 * form is available, and a form request is dismissed at once without an error.
 */
public final class UserMessagingPlatform {
    private static final LocalConsentInformation INFORMATION = new LocalConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    static final class LocalConsentInformation implements ConsentInformation {
        @Override
        public int getConsentStatus() {
            return 1;
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void reset() {
        }
    }
}
