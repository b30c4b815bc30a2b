// Stand-in for Google's User Messaging Platform SDK (not served here): called members only.
package com.google.android.ump;

/** A consent form; this stand-in never shows one. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
