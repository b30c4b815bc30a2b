package consent;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Consent for ads. Consent is not required here: a request answers at once through the
 * callback, with nothing to show.
 */
public final class ConsentHelper {
    public interface Callback {
        void onConsentInfoUpdated(boolean formRequired);
    }

    /** Whether the consent flow is used at all. */
    public static boolean enabled = false;

    private ConsentHelper() {
    }

    public static void requestConsentInfo(Activity activity, Object callback) {
        if (callback instanceof Callback) {
            ((Callback) callback).onConsentInfoUpdated(false);
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }

    /** The IAB TCF consent string stored by a consent form, or null. */
    public static String getTcString(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null);
    }
}
