package com.welvelix.common.permissionguide.activity;

import androidx.fragment.app.DialogFragment;

/**
 * Dismisses a guide dialog once its time on screen is up. The dialog is dismissed only while it is
 * still attached; dismissAllowingStateLoss also works after the state was saved.
 */
public final class AutoDismissDialogTask implements Runnable {
    public final DialogFragment dialog;

    public AutoDismissDialogTask(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.getActivity() != null && dialog.isAdded() && !dialog.isDetached()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
