/*
 * Sends the user to a system settings screen for one named permission and watches for it to be
 * granted. onCreate maps the permission name from the intent, through the static table, to a
 * PermissionSettingsLauncher. The first onResume launches settings and posts a 200 ms delayed
 * runnable on a main-thread handler, and recheckPermission tests the grant with the matching
 * system service. Once the permission is granted, the activity starts itself again. Any resume
 * after settings were launched finishes it, and onDestroy drops pending callbacks.
 */
package com.welvelix.common.permissionguide.activity;

import app.async.HashHelper;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import collect.PermissionLogger;

import app.ads.mediation.DispatchRunnable;
import app.drama.ui.SwitchClickListener;
import app.permission2.PanelSpec;
import app.permission2.PermissionSettingsLauncher;
import app.permission2.SdkCompat;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import guide.PermissionChecks;

import mvp.Presenter;

import app.tracking.AdListenerRegistry;

import ui.OverlayOpCompat;

import java.util.HashMap;

import one.drama.shorts.R;

public class PermissionRequestAutoCloseActivity extends ThemedBaseActivity<Presenter> {
    /**
     * Maps each accepted permission name to a PanelSpec style. A name missing from this table
     * makes onCreate throw.
     */
    public static final PermissionLogger permissionTypes = new PermissionLogger();

    static {
        permissionTypes.put("usage_stats", new PanelSpec(0));
        permissionTypes.put("float_window", new PanelSpec(1));
        // The manage_all_file entry exists only on API 30 and up, so on older devices onCreate
        // rejects that name.
        if (Build.VERSION.SDK_INT >= 30) {
            permissionTypes.put("manage_all_file", new PanelSpec(2));
        }
        permissionTypes.put("enable_notification", new PanelSpec(3));
        // Likewise, exact_alarm is registered only from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            permissionTypes.put("exact_alarm", new PanelSpec(4));
        }
    }

    /**
     * Bound to the main looper, so posted checks run on the UI thread and onDestroy can clear them
     * all in one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Its kind selects the check in recheckPermission, and its dialogShown flag records that
     * settings were already launched.
     */
    public PermissionSettingsLauncher jumpState;
    public String permissionName;
    public boolean showGuideDialog;

    // Polls the permission state; once granted, brings this activity back to the front.
    public static void recheckPermission(PermissionRequestAutoCloseActivity activity) {
        boolean isGranted;
        PermissionRequestAutoCloseActivity autoCloseActivity = activity;
        if (!autoCloseActivity.isFinishing()) {
            // Kinds come from the mapping in onCreate, which does not keep style numbers. For
            // example, usage_stats has style 0, gets kind 4 and lands in the default branch, while
            // exact_alarm has style 4 and gets kind 0.
            switch (autoCloseActivity.jumpState.kind) {
                case 0: {
                    int checksState = PermissionChecks.state;
                    isGranted = ((AlarmManager) autoCloseActivity.getSystemService("alarm")).canScheduleExactAlarms();
                    break;
                }
                case 1: {
                    AppOpsManager appOpsManager = (AppOpsManager) autoCloseActivity.getSystemService("appops");
                    // An op mode of 0 counts as granted. API 29 and up goes through
                    // OverlayOpCompat; older releases use checkOpNoThrow with the overlay op
                    // string.
                    isGranted = (Build.VERSION.SDK_INT >= 29
                            ? OverlayOpCompat.checkOverlayOp(appOpsManager, android.os.Process.myUid(), autoCloseActivity.getPackageName())
                            : appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(),
                            autoCloseActivity.getPackageName())) == 0;
                    break;
                }
                case 2:
                    isGranted = Environment.isExternalStorageManager();
                    break;
                case 3:
                    isGranted = ((NotificationManager) autoCloseActivity.getSystemService("notification")).areNotificationsEnabled();
                    break;
                default: {
                    AppOpsManager appOpsManager = (AppOpsManager) autoCloseActivity.getSystemService("appops");
                    // Same rule as the overlay check: mode 0 means granted, and the API 29 split
                    // chooses between SdkCompat and a plain checkOp on the usage-stats op string.
                    isGranted = (Build.VERSION.SDK_INT >= 29
                            ? SdkCompat.checkUsageStatsOp(appOpsManager, android.os.Process.myUid(), autoCloseActivity.getPackageName())
                            : appOpsManager.checkOp("android:get_usage_stats", android.os.Process.myUid(),
                            autoCloseActivity.getPackageName())) == 0;
                    break;
                }
            }
            if (isGranted) {
                // Starts this activity again with the same permission name instead of finishing
                // here, and returns without scheduling another check.
                Intent timeoutIntent = new Intent(autoCloseActivity, PermissionRequestAutoCloseActivity.class);
                timeoutIntent.putExtra("aola:permission", autoCloseActivity.permissionName);
                autoCloseActivity.startActivity(timeoutIntent);
                return;
            }
            // Not granted yet, so the same DispatchRunnable that onResume posts is scheduled again
            // after 200 ms. The isFinishing check above ends this chain once the activity is
            // finishing.
            autoCloseActivity.handler.postDelayed(new DispatchRunnable(autoCloseActivity, 21), 200);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_listen);
        findViewById(R.id.root).setOnClickListener(new SwitchClickListener(this, 9));
        this.permissionName = getIntent().getStringExtra("aola:permission");
        // Defaults to true when the intent carries no such extra, and is passed to launchSettings
        // on the first resume.
        this.showGuideDialog = getIntent().getBooleanExtra("aola:show_guide_dialog", true);
        PanelSpec spec = (PanelSpec) permissionTypes.get(this.permissionName);
        if (spec != null) {
            PermissionSettingsLauncher permissionSettingsLauncher;
            // Maps style to launcher kind: 0 to 4, 1 to 1, 2 to 2, 3 to 3, and any other style,
            // such as 4, to 0.
            switch (spec.style) {
                case 0:
                    permissionSettingsLauncher = new PermissionSettingsLauncher(4);
                    break;
                case 1:
                    permissionSettingsLauncher = new PermissionSettingsLauncher(1);
                    break;
                case 2:
                    permissionSettingsLauncher = new PermissionSettingsLauncher(2);
                    break;
                case 3:
                    permissionSettingsLauncher = new PermissionSettingsLauncher(3);
                    break;
                default:
                    permissionSettingsLauncher = new PermissionSettingsLauncher(0);
                    break;
            }
            this.jumpState = permissionSettingsLauncher;
            return;
        }
        // Reached for a null or unregistered name, for example manage_all_file on API 29, so the
        // activity fails at creation rather than resuming without a launcher.
        throw new RuntimeException(HashHelper.concat("permission[", this.permissionName, "] is not support"));
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, so no posted check runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PermissionSettingsLauncher permissionSettingsLauncher = this.jumpState;
        // Any resume after settings were launched finishes the activity, whether or not the
        // permission was granted.
        if (permissionSettingsLauncher.dialogShown) {
            finish();
            return;
        }
        try {
            boolean z = this.showGuideDialog;
            // Set before the launch, so the flag is already true on the resume that follows the
            // return from settings.
            permissionSettingsLauncher.dialogShown = true;
            permissionSettingsLauncher.launchSettings(this, z);
            handler.postDelayed(new DispatchRunnable(this, 21), 200);
        } catch (Exception e) {
            AdListenerRegistry instance = AdListenerRegistry.getInstance();
            HashMap hashMap = new HashMap();
            hashMap.put("permission", this.permissionName);
            instance.trackEvent("jump_to_permission_auto_close_failed", hashMap);
            finish();
        }
    }
}
