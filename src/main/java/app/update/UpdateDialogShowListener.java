/*
 * When the update dialog appears and its version info has isBlocking set (AutoUpdateEnabled in
 * remote config), clicks the Update button programmatically so the update starts without user
 * input.
 */
package app.update;

import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

public final class UpdateDialogShowListener implements DialogInterface.OnShowListener {
    public final UpdateDialogFragment dialog;

    public UpdateDialogShowListener(UpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface arg0) {
        UpdateDialogFragment dialog = this.dialog;
        Bundle bundle = dialog.getArguments();
        if (bundle != null) {
            LatestVersionInfo latestVersionInfo = (LatestVersionInfo) bundle.getParcelable("versionInfo");
            // The null check covers a dialog built without the update view, where positiveButton
            // was never assigned.
            if (latestVersionInfo != null && latestVersionInfo.isBlocking && dialog.positiveButton != null) {
                dialog.positiveButton.performClick();
            }
        }
    }
}
