/*
 * ResultCallback queued through ensureConnected, whose kind decides what target holds. With kind 0
 * the target is an InventoryListener, and on connection the purchases query starts with
 * subscriptions. With any other kind the target is a DelegateAdapter of the license debug screen,
 * and success chains into a kind 0 inventory query whose ConsumeCallback consumes the results.
 */
package app.tasks;

import android.widget.Toast;

import androidx.media3.exoplayer.source.n0;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import app.adapter.DelegateAdapter;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;

/**
 * kind 0 queries the user inventory for an InventoryListener once billing is connected;
 * otherwise consumes all in-app purchases for the license debug screen.
 */
public final class InventoryCallback implements ResultCallback {

    public final int kind;
    public final BillingManager manager;
    public final Object target;

    public InventoryCallback(BillingManager manager, Object target, int which) {
        this.kind = which;
        this.manager = manager;
        this.target = target;
    }

    @Override
    public final void onError(int responseCode) {
        // Kind 0 forwards the raw billing code; the debug path shows a toast and drops the code.
        switch (kind) {
            case 0:
                ((InventoryListener) target).onQueryError(responseCode);
                break;
            default:
                Toast.makeText(((LicenseDebugActivity) ((DelegateAdapter) target).delegate).getApplicationContext(), "Consume error", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                InventoryListener inventorySink = (InventoryListener) target;
                BillingManager manager = this.manager;
                BillingManager.logger.debug("doQueryUserInventoryAsync");
                BillingClient mBillingClient = manager.billingClient;
                if (mBillingClient == null) {
                    AppLogger2 logger = BillingManager.logger;
                    logger.error("mBillingClient is null, cancel call doQueryUserInventoryAsync", null);
                    // ErrorNotifierTask always reports code 6, whatever code it is given.
                    AppContext.post(new ErrorNotifierTask(inventorySink, 0));
                } else {
                    BillingManager.logger.debug("query subs skus");
                    // Only the subscription query is issued here; its listener receives the
                    // manager, the sink and the client.
                    mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            new n0(manager, inventorySink, mBillingClient, 15));
                }
                break;
            default:
                ConsumeCallback callback = new ConsumeCallback(this);
                // Goes back through queryUserInventory, so ensureConnected runs again; with
                // billing already connected it calls back at once.
                this.manager.queryUserInventory(callback);
                break;
        }
    }
}
