package app.license;

import callbacks.LicenseQueryCallback;
import model.LicenseCheckParams;

/**
 * The licence manager's store of purchases.
 */
public final class PurchaseStore {
    /** The error code of a licence check the licence server refused. */
    public static final int ERROR_LICENSE_REFUSED = 7;

    public PurchaseStore() {
    }

    /**
     * Asks the licence server about the params' licence. No licence server is reachable from this
     * build, so every check is refused: the callback gets the failure and no licence is stored.
     */
    public void checkLicense(LicenseCheckParams params, LicenseQueryCallback callback) {
        callback.onFailure(ERROR_LICENSE_REFUSED);
    }
}
