/*
 * Receives install-state callbacks for an update started by UpdateByGpController.requestUpdate,
 * which creates and registers one listener per request. It logs download progress, hands a
 * finished download back to the controller's onUpdateDownloaded with the same foreground flag, and
 * unregisters the controller's listener when the download finishes, fails or is cancelled. For
 * background updates it also shows a one-time "downloading" toast.
 */
package app.update;

import android.widget.Toast;

import app.lifecycle.AppLogger2;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.zza;

import one.drama.shorts.R;

/**
 * Follows the install state of an update requested by {@link UpdateByGpController}.
 */
public final class InstallStateListener {
    public final UpdateByGpController controller;
    /**
     * Zero until the first non-zero status arrives in a background update; from then on it holds
     * that status, which keeps the toast from showing again.
     */
    public int downloadState;
    public final boolean foregroundUpdate;

    public InstallStateListener(UpdateByGpController controller, boolean foregroundUpdate) {
        this.controller = controller;
        this.downloadState = 0;
        this.foregroundUpdate = foregroundUpdate;
    }

    public void onStateUpdate(zza state) {
        // Status code matched against the InstallStatus constants in the switch below.
        int state2 = state.a;
        AppLogger2 logger = UpdateByGpController.logger;
        logger.debug("InstallStateUpdated state = " + state);
        if (!foregroundUpdate) {
            if (downloadState == 0 && state2 != 0) {
                // new update, show toast
                Toast.makeText(controller.context,
                        R.string.notification_message_downloading_new_version, Toast.LENGTH_LONG).show();
                downloadState = state2;
            }
        }

        switch (state2) {
            case InstallStatus.DOWNLOADING:
                long bytesDownloaded = state.b_4;
                long totalBytesToDownload = state.c;
                logger.debug("bytesDownloaded = " + bytesDownloaded + ", totalBytesToDownload = " + totalBytesToDownload);
                break;
            case InstallStatus.DOWNLOADED:
                logger.debug("Downloaded");
                // The foreground flag decides whether the controller completes the update directly
                // or opens the confirmation dialog activity.
                controller.onUpdateDownloaded(controller.context, foregroundUpdate);
                UpdateByGpController.unregisterListener(controller);
                break;
            case InstallStatus.FAILED:
                logger.error("Install failed.", null);
                UpdateByGpController.unregisterListener(controller);
                // falls through
            case InstallStatus.CANCELED:
                logger.debug("Install cancelled.");
                UpdateByGpController.unregisterListener(controller);
        }
    }

}
