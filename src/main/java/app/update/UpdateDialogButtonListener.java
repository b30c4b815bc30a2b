/*
 * Click handler for the update dialog's secondary buttons: mode 0 just dismisses, and any other
 * mode first records the offered version as skipped when the controller is initialized, the
 * activity is present and isSkippable() allows it. The skip button dismisses the dialog on every
 * path, even when nothing is recorded.
 */
package app.update;

import android.content.Context;
import android.view.View;

import app.lifecycle.AppLogger2;

/**
 * Handles the "not now" (mode 0) and skip buttons of the update dialog.
 */
public final class UpdateDialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final UpdateDialogFragment dialog;

    public UpdateDialogButtonListener(UpdateDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                UpdateController controller = UpdateController.getInstance();
                AppLogger2 logger = UpdateController.logger;
                logger.info("User clicked skip button");
                if (controller.isInitialized()) {
                    if (dialog.getActivity() == null) {
                        logger.error("dialogFragment or activity is null", null);
                    } else {
                        Context appContext = dialog.getActivity().getApplicationContext();
                        if (controller.isSkippable()) {
                            logger.info("Version is skippable, reset update info and delete downloaded file");
                            // Stores latestVersionInfo.fileSize, which holds the remote
                            // LatestVersionCode, through the application context rather than the
                            // activity.
                            controller.preferences.putLong(appContext, controller.latestVersionInfo.fileSize, "SkippedLatestVersionCode");
                        } else {
                            logger.info("Version is not skippable, do nothing");
                        }
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
