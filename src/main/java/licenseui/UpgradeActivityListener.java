package licenseui;

import android.view.View;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import licenseadapter.PriceOptionAdapter;
import licensedata.LicenseProduct;

/**
 * The upgrade screen's restore button (asks the store for the user's licence again) and its
 * price options (a picked option becomes the selected product and the tips follow it).
 */
public final class UpgradeActivityListener implements View.OnClickListener, PriceOptionAdapter.OnOptionSelectedListener {
    public final DemoLicenseUpgradeActivity activity;

    public UpgradeActivityListener(DemoLicenseUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((LicenseUpgradePresenter) activity.presenterDelegate.getPresenter()).queryLicense(true);
    }

    @Override
    public void onOptionSelected(int position, LicenseProduct product) {
        activity.mSelectedSku = product;
        activity.updatePriceTips(product);
    }
}
