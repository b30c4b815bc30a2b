/*
 * First step of a purchase, queued through ensureConnected. On success it hands DeeplinkManager a
 * PurchaseFlowLauncher that carries every input and this callback, so the launcher can reach the
 * manager. On failure the request gets 3, whatever code arrived from the connection.
 */
package app.tasks;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.d0_2;

import app.license.LicenseRequest;
import app.products.ProductInfo;
import purchase.DeeplinkManager;

/**
 * Launches the purchase flow once billing is connected; reports code 3 if the connection fails.
 */
public final class SubscriptionCallback implements ResultCallback {

    public final BillingManager manager;
    public final d0_2 state;
    public final LicenseRequest callback;
    public final Activity activity;
    public final ProductInfo product;
    public final String scene;
    public final Bundle extras;

    public SubscriptionCallback(BillingManager manager, d0_2 state, LicenseRequest callback, Activity activity, ProductInfo product, String scene, Bundle extras) {
        this.manager = manager;
        this.state = state;
        this.callback = callback;
        this.activity = activity;
        this.product = product;
        this.scene = scene;
        this.extras = extras;
    }

    @Override
    public final void onError(int responseCode) {
        callback.notifyListener(3);
    }

    @Override
    public final void onSuccess() {
        DeeplinkManager.getInstance().launchPurchase(manager.context, new PurchaseFlowLauncher(this, state, callback, activity, product, scene, extras));
    }
}
