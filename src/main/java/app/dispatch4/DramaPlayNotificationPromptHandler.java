/*
 * After an ad finishes, may send the user to a notification permission request, then always
 * finishes the player through callSuperFinish. The request is limited to once per day by a
 * timestamp in the framework_config preferences, and the timestamp is written before the request
 * screen starts.
 */
package app.dispatch4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.activities.RequestNotificationActivity;

import app.license.LicenseManager;
import app.notification.ColorResources;
import app.lifecycle.AppLogger2;
import ads.director.AdEventListener2;

public final class DramaPlayNotificationPromptHandler implements AdEventListener2 {
    public final DramaPlayActivity activity;

    public DramaPlayNotificationPromptHandler(DramaPlayActivity activity) {
        this.activity = activity;
    }

    @Override // ads.director.AdEventListener2
    public final Bundle getExtras() {
        DramaPlayActivity dramaPlayActivity = this.activity;
        return DramaPlayActivity.buildDramaIdBundle(dramaPlayActivity, dramaPlayActivity.drama);
    }

    @Override // ads.director.AdEventListener2
    public final void onAdFinished() {
        AppLogger2 appLogger = DramaPlayActivity.log;
        DramaPlayActivity dramaPlayActivity = this.activity;
        // Only users who lack the notification permission (a result other than PERMISSION_GRANTED,
        // which is 0) and have no pro license are considered.
        if (ColorResources.checkSelfPermission(dramaPlayActivity, "android.permission.POST_NOTIFICATIONS") != 0 && !LicenseManager.getInstance().isProLicensed()) {
            SharedPreferences sharedPreferences = dramaPlayActivity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            long lastPromptTime = sharedPreferences == null ? 0L : sharedPreferences.getLong("last_prompt_request_notification_time", 0L);
            long elapsed = System.currentTimeMillis() - lastPromptTime;
            // Prompts when no time is stored, when the clock is behind the stored time, or when at
            // least 86,400,000 ms (24 hours) have passed; a prompt one hour ago gives elapsed
            // 3,600,000 and is skipped.
            if (lastPromptTime <= 0 || elapsed <= 0 || elapsed >= 86400000) {
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences2 = dramaPlayActivity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (editor != null) {
                    editor.putLong("last_prompt_request_notification_time", currentTimeMillis);
                    editor.apply();
                }
                dramaPlayActivity.startActivity(new Intent(dramaPlayActivity, (Class<?>) RequestNotificationActivity.class));
                appLogger.debug("Show RequestNotificationActivity");
            } else {
                appLogger.debug("Less than 1 day, don't showRequestNotificationIfNeeded");
            }
        }
        // Runs on every path, including when the permission is already granted or the prompt is
        // skipped.
        DramaPlayActivity.callSuperFinish(dramaPlayActivity);
    }
}
