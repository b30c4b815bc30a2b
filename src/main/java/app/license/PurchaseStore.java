package app.license;

import app.lifecycle.AppLogger2;

import callbacks.LicenseQueryCallback;
import licensedata.LicenseCheckRequest;
import model.LicenseCheckParams;
import shared.SharedCallback;

/**
 * The licence manager's store of purchases.
 */
public final class PurchaseStore {
    /** The error code of a licence check the licence server refused. */
    public static final int ERROR_LICENSE_REFUSED = 7;
    public static final AppLogger2 LOG = new AppLogger2("PurchaseStore");

    public PurchaseStore() {
    }

    /**
     * Asks the licence server about the params' licence. No licence server is reachable from this
     * build, so every check is refused: the callback gets the failure (on the main thread, as an
     * answer after the call) and no licence is stored.
     */
    public void checkLicense(LicenseCheckParams params, LicenseQueryCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onLicenseCheckFailed(ERROR_LICENSE_REFUSED));
    }

    /**
     * The main screen's licence check. No licence server is reachable from this build, so the
     * check is refused: nothing is stored and the stored licence state stays as it is.
     */
    public void check(LicenseCheckRequest request, SharedCallback callback) {
        LOG.debug("License check refused, package: " + request.packageName);
    }
}
