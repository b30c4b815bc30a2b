/*
 * Handles taps on the two buttons of the HD count-down dialog, choosing the action from the index
 * fixed at construction. Index 0 only dismisses the dialog; any other index first posts a "no
 * thanks" result and then dismisses it.
 */
package app.drama.ui;

import android.os.Bundle;
import android.view.View;

public final class CountDownDialogClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final SwitchToHdCountDownDialog dialog;

    public CountDownDialogClickListener(SwitchToHdCountDownDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                this.dialog.dismissSafely(this.dialog.requireActivity());
                break;
            default:
                Bundle result = new Bundle();
                result.putBoolean("no_thanks_button_clicked", true);
                // The result goes to the parent fragment manager under the request key before
                // dismissal, so a listener registered there can read the
                // "no_thanks_button_clicked" flag.
                this.dialog.getParentFragmentManager().setFragmentResult("ad_count_down_dialog_request_key", result);
                this.dialog.dismissSafely(this.dialog.requireActivity());
                break;
        }

    }
}
