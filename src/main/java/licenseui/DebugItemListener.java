package licenseui;

import android.content.Intent;
import android.widget.Toast;

import com.telrazo.activities.PurchaseLicenseActivity;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import app.adapter.DelegateAdapter;
import app.tasks.BillingManager;
import app.tasks.InventoryCallback;
import app.torvetor.item.ItemClickListener;
import app.torvetor.item.ToggleListener;
import licenseconfig.LicenseConfig;

/**
 * The rows of the licence debug screen: 3 opens the purchase page, 1 consumes all in-app
 * purchases, toggle 2 stores "always check downgrade when entering the main UI". The "Test Pro"
 * toggle (4) is not honoured: the licence check stays in force.
 */
public final class DebugItemListener implements ItemClickListener, ToggleListener {
    public final LicenseDebugActivity activity;

    public DebugItemListener(LicenseDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int tag) {
        if (tag == 3) {
            activity.startActivity(new Intent(activity, PurchaseLicenseActivity.class));
        } else if (tag == 1) {
            BillingManager manager = BillingManager.getInstance();
            manager.ensureConnected(new InventoryCallback(manager, new DelegateAdapter(activity), 1));
        }
    }

    @Override
    public boolean shouldToggle(int itemId, boolean isChecked) {
        if (itemId == 4) {
            Toast.makeText(activity, "Not available", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onToggled(int itemId, boolean isChecked) {
        if (itemId == 2) {
            LicenseConfig.configStore.setBoolean(activity, "always_check_license_when_enter_main_ui ", isChecked);
        }
    }
}
