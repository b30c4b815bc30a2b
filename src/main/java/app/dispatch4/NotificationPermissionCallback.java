/*
 * Drives the notification permission flow of RequestNotificationActivity through two callbacks. k
 * receives the fragment result. If turn_on is set, the platform is API 33 or later and
 * POST_NOTIFICATIONS is not yet held, it logs a request event and asks the activity's
 * notificationHelper for the permission, with a fresh instance of this class as listener. It then
 * records the dialog time on the app-open ad controller. Without turn_on it closes the activity.
 * onResult2 then receives the grant outcome, may start ToolbarService, logs the result and closes
 * the activity.
 */
package app.dispatch4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.h1_2;

import app.permission.PermissionResultListener;
import com.telrazo.activities.RequestNotificationActivity;
import com.telrazo.service.ToolbarService;

import java.util.HashMap;

import app.ads4.AdLoader;
import app.ads4.BackToFrontAppOpenAdController;
import app.core5.TaskDispatcher;
import app.tracking.AdListenerRegistry;
import app.misc.ServiceLauncher;

/**
 * 授予通知权限后的回调
 */
public final class NotificationPermissionCallback implements h1_2, PermissionResultListener {

    public final RequestNotificationActivity activity;

    public NotificationPermissionCallback(RequestNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult2(boolean isAllGranted) {
        RequestNotificationActivity.LOG.debug("request notification permission result, isAllGranted: " + isAllGranted);
        RequestNotificationActivity activity = this.activity;

        // Services are launched only when every requested permission was granted; a denial goes
        // straight to logging.
        if (isAllGranted) {
            ServiceLauncher.getInstance(activity.getApplication());
            ServiceLauncher r = ServiceLauncher.getInstance(activity.getApplication());
            new TaskDispatcher(activity);
            // 工具条开关
            SharedPreferences sharedPreferences = activity.getApplication().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            // A missing preferences file or a missing allow_toolbar key counts as allowed, so the
            // toolbar service starts by default.
            boolean t = sharedPreferences == null || sharedPreferences.getBoolean("allow_toolbar", true);

            if (t) {
                Intent intent = new Intent(activity.getApplication(), ToolbarService.class);
                ServiceLauncher.getInstance(activity.getApplication())
                        .startService(intent, false, new TaskDispatcher(24));
            }
        }

        AdListenerRegistry a3 = AdListenerRegistry.getInstance();
        HashMap hashMap = new HashMap<>();
        // The outcome is logged as 1 for granted and 0 for denied; after a denial the map is
        // {result=0, scene=RequestNotificationActivity}.
        hashMap.put("result", isAllGranted ? 1 : 0);
        hashMap.put("scene", "RequestNotificationActivity");
        a3.logEvent("th_perm_req_result_notification", hashMap);

        activity.finish();
    }

    @Override
    public void k(Bundle ignore, String requestKey) {
        RequestNotificationActivity activity = this.activity;

        // 用户点击去开启
        if (ignore.getBoolean("turn_on")) {
            // Below API 33, or when the permission is already held, nothing happens and the
            // activity stays open.
            if (Build.VERSION.SDK_INT >= 33) {
                String[] permissions2 = {android.Manifest.permission.POST_NOTIFICATIONS};
                if (!activity.notificationHelper.hasAllPermissions(permissions2)) {
                    // 调起系统弹窗.
                    AdListenerRegistry a3 = AdListenerRegistry.getInstance();
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("scene", "RequestNotificationActivity");
                    a3.logEvent("th_perm_req_notification", hashMap);

                    activity.notificationHelper.requestPermissions(
                            permissions2,
                            new NotificationPermissionCallback(activity));

                    AdLoader.getInstance();
                    // Remember when the permission dialog was shown
                    BackToFrontAppOpenAdController.getInstance().lastPauseTime = SystemClock.elapsedRealtime();
                }
            }
        } else {
            activity.finish();
        }
    }
}
