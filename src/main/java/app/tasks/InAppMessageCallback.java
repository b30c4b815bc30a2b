/*
 * Runs after ensureConnected succeeds and asks the billing client to show Play's transactional
 * in-app messages over the given activity. The result reaches the IdGenerator listener through an
 * ItemSelectCallback of kind 3. A failed connection is ignored: onError does nothing, so neither a
 * message nor an error reaches the listener.
 */
package app.tasks;

import android.app.Activity;

import com.android.billingclient.api.InAppMessageParams;

import app.ids.IdGenerator;
import app.listeners.ItemSelectCallback;

/**
 * Shows transactional in-app messages once billing is connected.
 */
public final class InAppMessageCallback implements ResultCallback {

    public final BillingManager manager;
    public final Activity activity;
    public final IdGenerator listener;

    public InAppMessageCallback(BillingManager manager, Activity activity, IdGenerator listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onError(int responseCode) {
    }

    @Override
    public final void onSuccess() {
        InAppMessageParams params = InAppMessageParams.newBuilder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                .build();
        manager.billingClient.showInAppMessages(activity, params, new ItemSelectCallback(listener, 3));
    }
}
