package devtools;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.lifecycle.AppLogger2;

/**
 * Helpers of the developer screen.
 */
public final class DeveloperHelper {
    public static final AppLogger2 logger = new AppLogger2("DeveloperHelper");

    /** SIM, network and locale countries, e.g. "SIM: us, Network: us, Locale: US". */
    public static String getRegionInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        String network = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
        return "SIM: " + sim + ", Network: " + network + ", Locale: " + Locale.getDefault().getCountry();
    }
}
