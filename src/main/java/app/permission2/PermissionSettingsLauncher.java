/*
 * Opens the system settings screen for one permission, chosen by kind. Kind 0 opens exact alarms,
 * 1 the overlay, 2 all-files access and 3 notifications; any other value opens usage access.
 * Except for notifications, it can then schedule a guide dialog through
 * CommonGuideDialogActivity.showDelayed. The argument passed depends on kind and SDK level. Where
 * a targeted intent may not exist, it checks or catches, then retries with a more general one.
 */
package app.permission2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

public final class PermissionSettingsLauncher {

    public final int kind;
    /**
     * Starts false; nothing in this class reads or changes it.
     */
    public boolean dialogShown;

    public PermissionSettingsLauncher(int kind) {
        this.kind = kind;
        this.dialogShown = false;
    }

    public final void launchSettings(PermissionRequestAutoCloseActivity activity, boolean shouldShowDialog) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                // The "package:" URI asks the screen to open on this app's own entry.
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                // Unlike kinds 3 and up, this start is not wrapped in try, so a failure reaches
                // the caller.
                activity.startActivity(intent);
                if (shouldShowDialog) {
                    CommonGuideDialogActivity.showDelayed(activity, 4);
                    return;
                }
                return;
            }
            case 1: {
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",uri);
                activity.startActivity(intent);
                if (shouldShowDialog) {
                    // On API 30 and up the guide argument is 3; below it is 4.
                    if (Build.VERSION.SDK_INT >= 30) {
                        CommonGuideDialogActivity.showDelayed(activity, 3);
                        return;
                    } else {
                        CommonGuideDialogActivity.showDelayed(activity, 4);
                        return;
                    }
                }
                return;
            }
            case 2: {
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",uri);
                // Targets the Settings activity by explicit component, which only resolves where
                // that class exists.
                intent.setComponent(new ComponentName("com.android.settings","com.android.settings.Settings$AppManageExternalStorageActivity"));
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY; a null result means no activity
                // matches the explicit component.
                ResolveInfo resolve = activity.getPackageManager().resolveActivity(intent, 65536);
                boolean resolvable = resolve != null;
                if (resolvable) {
                    activity.startActivity(intent);
                } else {
                    // Without a component the system picks any handler of the action; adding the
                    // DEFAULT category keeps implicit resolution matching.
                    Intent fallbackIntent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",uri);
                    fallbackIntent.addCategory("android.intent.category.DEFAULT");
                    activity.startActivity(fallbackIntent);
                }
                if (shouldShowDialog) {
                    CommonGuideDialogActivity.showDelayed(activity, 4);
                    return;
                }
                return;
            }
            case 3: {
                try {
                    Intent intent = new Intent();
                    // The package name goes in as an extra, not as data, for this action.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Runs when the notification screen cannot be started, for example
                    // ActivityNotFoundException; opens the app's general details page. No guide
                    // dialog follows in either path.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                // Same explicit-then-implicit pattern as kind 2, wrapped in try.
                try {
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS",uri);
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppUsageAccessSettingsActivity"));
                    ResolveInfo resolve = activity.getPackageManager().resolveActivity(intent, 65536);
                    boolean resolvable = resolve != null;
                    if (resolvable) {
                        activity.startActivity(intent);
                    } else {
                        Intent fallbackIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS",uri);
                        activity.startActivity(fallbackIntent);
                    }
                } catch (Exception e) {
                    // Last resort drops both component and package URI, so the list of all apps
                    // opens.
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    activity.startActivity(intent);
                }
                if (shouldShowDialog) {
                    // Reversed from the overlay case: 4 on API 29 and up, 3 below.
                    if (Build.VERSION.SDK_INT >= 29) {
                        CommonGuideDialogActivity.showDelayed(activity, 4);
                        return;
                    } else {
                        CommonGuideDialogActivity.showDelayed(activity, 3);
                        return;
                    }
                }
                return;
            }
        }
    }
}
