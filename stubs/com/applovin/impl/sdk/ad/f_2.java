// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's in-app update success step that the caller registers under this name.
package com.applovin.impl.sdk.ad;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import app.update.UpdateByGpController;

/** When the update info arrives, starts the store's update flow from the activity still held. */
public final class f_2 implements OnSuccessListener<Object> {
    public final UpdateByGpController controller;
    public final boolean foregroundUpdate;
    public final Object updateCallback;

    public f_2(UpdateByGpController controller, boolean foregroundUpdate, Object updateCallback) {
        this.controller = controller;
        this.foregroundUpdate = foregroundUpdate;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onSuccess(Object info) {
        Activity activity = controller.activityRef == null ? null : controller.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            UpdateByGpController.logger.debug("update info arrived after the activity was gone");
            return;
        }
        controller.requestUpdate(activity, (fm.a_2) info, foregroundUpdate);
    }
}
