package licenseui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

/**
 * The upgrade screen's buttons: 0 buys the selected product, 1 closes the screen once upgraded,
 * 2 opens the store's subscription management, 3 is the back icon.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final DemoLicenseUpgradeActivity activity;
    public final int kind;

    public UpgradeClickListener(DemoLicenseUpgradeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (activity.mSelectedSku != null) {
                    ((LicenseUpgradePresenter) activity.presenterDelegate.getPresenter()).purchaseProduct(activity.mSelectedSku);
                }
                break;
            case 2:
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName());
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    DemoLicenseUpgradeActivity.LOG.error("no activity to manage subscriptions", e);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
