package consentui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Result of a consent information update started from the debug screen; shown as a toast.
 */
public final class ConsentUpdateCallback {
    public final Activity activity;

    public ConsentUpdateCallback(Activity activity) {
        this.activity = activity;
    }

    public void onConsentInfoUpdateSuccess() {
        Toast.makeText(activity, "Consent info updated", Toast.LENGTH_SHORT).show();
    }

    public void onConsentInfoUpdateFailure(String message) {
        Toast.makeText(activity, "Consent info update failed: " + message, Toast.LENGTH_SHORT).show();
    }
}
