package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Told when the privacy options form is closed. */
public class PrivacyFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public PrivacyFormListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
    }
}
