/*
 * Requests runtime permissions for an activity by launching a transparent request activity. A
 * local broadcast receiver is registered for the package's RUNTIME_PERMISSION_RESULT action. The
 * expected order is registerReceiver2, then requestPermissions, which stores the listener, then
 * unregisterReceiver2, which also clears it. findPermissionGroup maps a permission name to the
 * group that lists it, with candidate groups that depend on the Android version. hasAllPermissions
 * checks grants directly without showing any UI.
 */
package app.permission;

import app.async.HashHelper;

import app.notification.ColorResources;

import app.lifecycle.AppLogger2;

import app.permission.group.PermissionGroup;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.internal.d_2;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.Arrays;

public final class RuntimePermissionRequester {
    public static final AppLogger2 LOG = AppLogger2.forClass(RuntimePermissionRequester.class);

    public final ThemedBaseActivity activity;
    /**
     * Forwarded unchanged to the request activity as the key_from_activity extra.
     */
    public final int fromActivity;
    public PermissionResultListener listener;
    /**
     * Keeps the receiver from being registered twice or unregistered when it was never registered.
     */
    public boolean registered = false;
    public final d_2 receiver = new d_2(this, 2);

    public RuntimePermissionRequester(ThemedBaseActivity activity, int fromActivity) {
        this.activity = activity;
        this.fromActivity = fromActivity;
    }

    /**
     * Groups are searched in array order, and the first one containing perm wins. API 33 and up
     * adds the Notification group. API 27 to 32 use the V9 phone and call log groups plus Media.
     * API 26 and below use Phone_V8 with no call log or media group.
     */
    public static PermissionGroup findPermissionGroup(String perm) {
        PermissionGroup[] groups;
        if (Build.VERSION.SDK_INT >= 33) {
            groups = new PermissionGroup[]{
                    PermissionGroup.Calendar,
                    PermissionGroup.Camera,
                    PermissionGroup.Contacts,
                    PermissionGroup.Location,
                    PermissionGroup.Microphone,
                    PermissionGroup.Message,
                    PermissionGroup.Storage,
                    PermissionGroup.Phone_V9,
                    PermissionGroup.CallLog_V9,
                    PermissionGroup.Notification,
                    PermissionGroup.Media,
            };
        } else if (Build.VERSION.SDK_INT > 26) {
            groups = new PermissionGroup[]{
                    PermissionGroup.Calendar,
                    PermissionGroup.Camera,
                    PermissionGroup.Contacts,
                    PermissionGroup.Location,
                    PermissionGroup.Microphone,
                    PermissionGroup.Message,
                    PermissionGroup.Storage,
                    PermissionGroup.Phone_V9,
                    PermissionGroup.CallLog_V9,
                    PermissionGroup.Media,
            };
        } else {
            groups = new PermissionGroup[]{
                    PermissionGroup.Calendar,
                    PermissionGroup.Camera,
                    PermissionGroup.Contacts,
                    PermissionGroup.Location,
                    PermissionGroup.Microphone,
                    PermissionGroup.Message,
                    PermissionGroup.Storage,
                    PermissionGroup.Phone_V8,
            };
        }

        for (PermissionGroup g : groups) {
            if (Arrays.asList(g.permissions).contains(perm))
                return g;
        }

        // A permission in none of the groups available on this API level throws instead of
        // returning null, so callers never receive a null group.
        throw new IllegalArgumentException(HashHelper.concat("No permission group found for this permission: ", perm));
    }

    /**
     * Returns false at the first permission that is not granted, and an empty array returns true.
     */
    public final boolean hasAllPermissions(String[] perms) {
        for (String perm : perms) {
            if (ColorResources.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }

    public final void registerReceiver2() {
        IntentFilter filter = new IntentFilter();
        // The action is prefixed with the package name, for example
        // com.example.app.RUNTIME_PERMISSION_RESULT.
        filter.addAction(activity.getPackageName() + ".RUNTIME_PERMISSION_RESULT");
        // The filter is rebuilt on every call, but registration happens at most once until
        // unregisterReceiver2 resets the flag.
        if (!registered) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public final void requestPermissions(String[] perms, PermissionResultListener listener) {
        AppLogger2 requestActivityLog = RuntimePermissionRequestActivity.LOG;
        ThemedBaseActivity activity = this.activity;
        Intent intent = new Intent(activity, RuntimePermissionRequestActivity.class);
        intent.putExtra("key_from_activity", fromActivity);
        intent.putExtra("key_permission_groups", perms);
        // These extras configure the request activity with no background color, no suggestion
        // dialog and transparent mode.
        intent.putExtra("background_color", 0);
        intent.putExtra("show_suggestion_dialog", false);
        intent.putExtra("transparent_mode", true);
        if (!TextUtils.isEmpty(null)) {
            intent.putExtra("suggest_dialog_title", (String) null);
        }
        if (!TextUtils.isEmpty(null)) {
            intent.putExtra("suggest_dialog_message", (String) null);
        }
        if (activity != null) {
            activity.startActivity(intent);
            // Turns off the transition animation so the transparent request activity appears
            // without a visible switch.
            activity.overridePendingTransition(0, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Each call replaces any previously stored listener.
        this.listener = listener;
    }

    public final void unregisterReceiver2() {
        if (this.registered) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.receiver);
            // Unregistering also clears the listener. If the receiver was never registered, the
            // call does nothing and the listener stays.
            listener = null;
            registered = false;
        }
    }
}
