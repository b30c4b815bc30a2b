/*
 * Click handler for the flexible update dialog: action 0 calls a() on the object m2_2.w returns
 * for the dialog's context, and every other action dismisses the dialog.
 */
package app.update;

import android.view.View;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity.FlexibleUpdateByGpDialogFragment;

import io.bidmachine.m2_2;

public final class RetryOrDismissListener implements View.OnClickListener {
    public final FlexibleUpdateByGpDialogFragment dialog;
    public final int action;

    public RetryOrDismissListener(FlexibleUpdateByGpDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // requireContext() throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            case 0:
                // Complete the downloaded update
                m2_2.w(dialog.requireContext()).a();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
