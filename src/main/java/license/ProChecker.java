package license;

import android.content.Context;

import app.license.LicenseManager;

/**
 * Whether the user holds the Pro licence.
 */
public final class ProChecker {
    public static boolean isPro(Context context) {
        return LicenseManager.getInstance().isProLicensed();
    }
}
