/*
 * Wraps a LicenseDebugActivity as a PurchaseCallback, fixing the activity reference once at
 * construction.
 */
package com.welvelix.license.ui.activity;

import purchasecallback.PurchaseCallback;

public final class LicenseDebugToggleListener implements PurchaseCallback {
    /**
     * Public and final, so callers can read the activity but never replace it.
     */
    public final LicenseDebugActivity activity;

    public LicenseDebugToggleListener(LicenseDebugActivity activity) {
        this.activity = activity;
    }
}
