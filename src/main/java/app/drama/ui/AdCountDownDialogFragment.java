/*
 * Shows an ad countdown dialog built from a custom layout, with a button that opens the license
 * purchase screen. Overrides hand the base class the countdown view, a fixed 3000 ms duration and
 * the user's pro status from the license manager.
 */
package app.drama.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welvelix.common.ui.view.CountDownView;
import dialog.DialogBuilder;
import dialogbase.BaseDialogFragment;
import app.license.LicenseManager;

import one.drama.shorts.R;

public class AdCountDownDialogFragment extends BaseDialogFragment {
    @Override
    public final boolean isProUser() {
        return LicenseManager.getInstance().isProLicensed();
    }

    public static final int REQUEST_TYPE = 0;

    public CountDownView countDownView;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The root is null because the layout becomes the dialog's custom view, not a child of an
        // existing parent.
        View v = View.inflate(this.requireContext(), R.layout.dialog_ad_count_down, null);
        this.countDownView = (CountDownView) v.findViewById(R.id.count_down_view);

        Button btnRemoveAds = (Button) v.findViewById(R.id.btn_remove_ads);
        // Action 0 of SwitchClickListener pauses a running countdown and starts the purchase
        // activity for this dialog.
        btnRemoveAds.setOnClickListener(new SwitchClickListener(this, 0));

        DialogBuilder builder = new DialogBuilder(this.requireContext());
        builder.customView = v;
        return builder.create();
    }

    @Override
    public final long getCountDownDuration() {
        // 3000 milliseconds, a three-second countdown.
        return 3000L;
    }

    @Override
    public final CountDownView getCountDownView() {
        // Null until onCreateDialog has inflated the layout.
        return this.countDownView;
    }
}
