/*
 * Holds the inputs for one license purchase and maps the flow's outcome to the result codes given
 * to the listener.
 */
package app.license;

import android.os.Bundle;

import billing.LicenseProduct;

import payment.PurchaseResultHandler;

public final class LicenseRequest {
    public final LicenseManager manager;
    public final LicenseProduct product;
    public final PurchaseResultHandler listener;
    public final String licenseType;
    public final Bundle extras;

    public LicenseRequest(LicenseManager manager, LicenseProduct product, int durationSec, PurchaseResultHandler listener,
            String licenseType, Bundle extras) {
        this.manager = manager;
        this.product = product;
        this.listener = listener;
        this.licenseType = licenseType;
        this.extras = extras;
    }

    // Translates the purchase flow result into the code reported to the listener.
    public final void notifyListener(int cause) {
        PurchaseResultHandler listener = this.listener;
        if (cause == 7) {
            listener.onResult(7, null);
            return;
        }
        if (cause == 1) {
            listener.onResult(3, null);
            return;
        }
        listener.onResult(4, null);
    }
}
