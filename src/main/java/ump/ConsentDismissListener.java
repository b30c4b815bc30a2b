package ump;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** On consent form dismissal, logs any error and runs the result callback. */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final Runnable listener;

    public ConsentDismissListener(Activity activity, Runnable listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            UmpManager.logger.warn("Consent form error: " + error.getErrorCode() + ", " + error.getMessage(), null);
        }
        listener.run();
    }
}
