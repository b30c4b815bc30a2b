package billing;

import app.license.LicenseRequest;

/**
 * Runs when a purchase request timed out; kind 1 is the licence purchase of the upgrade page.
 */
public final class BillingRunnable implements Runnable {
    public final LicenseRequest request;
    public final int kind;
    public volatile boolean ran;

    public BillingRunnable(LicenseRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.ran = true;
    }
}
