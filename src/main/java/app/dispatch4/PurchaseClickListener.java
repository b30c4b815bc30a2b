/*
 * Handles clicks on the license purchase screen, choosing the action by the type fixed at
 * construction. Types 0 and 1 close the activity. Every other type, when the activity's SKU list
 * is non-empty, gets the presenter through the delegate and asks it to buy the first product in
 * that list. A null or empty SKU list makes the click do nothing.
 */
package app.dispatch4;

import android.view.View;

import com.telrazo.activities.PurchaseLicenseActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.callback2.Monitor2;
import billing.LicenseProduct;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {

    public final PurchaseLicenseActivity activity;
    public final int type;

    public PurchaseClickListener(PurchaseLicenseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        PurchaseLicenseActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                ArrayList skus = activity.skuList;
                if (skus != null && !skus.isEmpty()) {
                    // The presenter is cast to Monitor2 and then to LicenseUpgradePresenter, so it
                    // must be both or the click throws ClassCastException; the list's first entry
                    // decides which product is bought.
                    Monitor2 presenter = (Monitor2) activity.presenterDelegate.getPresenter();
                    ArrayList list = activity.skuList;
                    LicenseProduct sku = (LicenseProduct) list.get(0);
                    ((LicenseUpgradePresenter) presenter).purchaseProduct(sku);
                    break;
                }
                break;
            }
            default: {
                ArrayList skus;
                skus = activity.skuList;
                if (skus != null && !skus.isEmpty()) {
                    Monitor2 monitor = (Monitor2) activity.presenterDelegate.getPresenter();
                    ArrayList list = activity.skuList;
                    LicenseProduct license = (LicenseProduct) list.get(0);
                    ((LicenseUpgradePresenter) monitor).purchaseProduct(license);
                    break;
                }
                break;
            }
        }
    }
}
