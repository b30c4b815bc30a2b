package callback;

import billing.BillingResultHandler;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.core.DispatchRunnable3;
import app.lifecycle.AppLogger2;
import app.status.StatusSink;

/** Gets the result of a licence product price query for its presenter. */
public class SkuQueryCallback implements StatusSink {
    public static final AppLogger2 LOG = new AppLogger2("SkuQueryCallback");

    public final LicenseUpgradePresenter presenter;
    public final boolean isGooglePlay;

    public SkuQueryCallback(LicenseUpgradePresenter presenter, boolean isGooglePlay) {
        this.presenter = presenter;
        this.isGooglePlay = isGooglePlay;
    }

    @Override
    public void reportError(int responseCode) {
        onQueryFailed(responseCode);
    }

    public void onQueryFailed(int errorCode) {
        LOG.error("Query sku prices failed, errorCode: " + errorCode, null);
        // Ends the loading; code 1 shows the billing-unavailable dialog, any other the price-load-failed one.
        new DispatchRunnable3(new BillingResultHandler(presenter, errorCode), errorCode, 23).run();
    }
}
