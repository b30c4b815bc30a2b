/*
 * Handles a click on the license screen in one of two modes fixed at construction. With
 * isSubscription set, it opens the store's subscription management page through an ACTION_VIEW
 * intent; otherwise it asks the activity's presenter to query the license, passing true.
 */
package app.dispatch4;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telrazo.activities.PurchaseLicenseActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.callback2.Monitor2;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final PurchaseLicenseActivity activity;
    public final boolean isSubscription;

    public SubscriptionClickListener(PurchaseLicenseActivity activity, boolean isSubscription) {
        this.activity = activity;
        this.isSubscription = isSubscription;
    }

    @Override
    public final void onClick(View view) {
        PurchaseLicenseActivity activity = this.activity;
        if (isSubscription) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));

        } else {
            // The presenter must be both a Monitor2 and a LicenseUpgradePresenter, or these casts
            // throw.
            Monitor2 monitor = (Monitor2) activity.presenterDelegate.getPresenter();
            boolean val = true;
            ((LicenseUpgradePresenter) monitor).queryLicense(val);
        }
    }
}
