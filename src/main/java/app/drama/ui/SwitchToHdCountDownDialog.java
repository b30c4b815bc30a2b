/*
 * A count-down dialog built from a custom layout with two buttons, wired to the count-down click
 * listener by index: 0 for watch and 1 for no thanks. The base dialog class gets its settings
 * through the overrides below: a 5000 ms count-down, the view that shows it, and whether the
 * dialog should appear at all.
 */
package app.drama.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;
import app.dialog.DialogBuilder;
import ads.director.AdDirector;

import com.welvelix.common.ui.view.CountDownView;

import one.drama.shorts.R;

public class SwitchToHdCountDownDialog extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public CountDownView countDownView;

    public SwitchToHdCountDownDialog() {
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View customView = View.inflate(this.requireContext(), R.layout.dialog_swith_to_hd_resolution_count_down, null);
        // Set only in onCreateDialog, so getCountDownView returns null before the dialog is
        // created.
        this.countDownView = customView.findViewById(R.id.count_down_view);
        Button watchButton = customView.findViewById(R.id.btn_watch);
        watchButton.setOnClickListener(new CountDownDialogClickListener(this, 0));
        Button noThanksButton = customView.findViewById(R.id.btn_no_thanks);
        noThanksButton.setOnClickListener(new CountDownDialogClickListener(this, 1));
        DialogBuilder builder = new DialogBuilder(this.requireContext());
        builder.contentView = customView;
        return builder.create();
    }

    @Override
    public final long getCountDownMillis() {
        // Five seconds.
        return 5000L;
    }

    @Override
    public final CountDownView getCountDownView() {
        return this.countDownView;
    }

    @Override
    public final boolean shouldShowDialog() {
        // Shows the dialog only when the ad director reports that no ad should be shown for code 7
        // in this context.
        return !AdDirector.shouldShowAd(this.requireContext(), 7, null);
    }
}
