/*
 * Asks for notification permission through a dialog, but only on API 33 and later; on older
 * versions it finishes at once. A RuntimePermissionRequester is created and registered in onCreate
 * and unregistered in onDestroy. The dialog's outcome comes back through a fragment result on
 * "request_key".
 */
package com.telrazo.activities;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.permission.RuntimePermissionRequester;

import app.dispatch4.NotificationPermissionCallback;

import app.lifecycle.AppLogger2;

import one.drama.shorts.R;

import app.dialog.RequestNotificationDialogFragment;

import util.ContextChecker;

public class RequestNotificationActivity extends AppBaseDialogFragmentActivity {
    public static final AppLogger2 LOG = new AppLogger2("RequestNotificationActivity");
    public RuntimePermissionRequester notificationHelper;

    @Override
    public final void initDialogContent() {
        try {
            // API 33 is where posting notifications became a runtime permission, so earlier
            // versions have nothing to ask for and close immediately.
            if (Build.VERSION.SDK_INT >= 33) {
                DialogFragment dialogFragment = new RequestNotificationDialogFragment();
                dialogFragment.setCancelable(true);
                fragmentHelper.showDialogFragment(dialogFragment, "RequestNotificationDialogFragment");
                // Tied to this activity's lifecycle, so the listener is delivered only while the
                // activity is active and is removed when it is destroyed.
                getSupportFragmentManager().setFragmentResultListener("request_key", this, new NotificationPermissionCallback(this));
                return;
            }
            finish();
        } catch (IllegalStateException ex) {
            LOG.error(null, ex);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        notificationHelper = new RuntimePermissionRequester(this, R.string.app_name);
        notificationHelper.registerReceiver2();
    }

    @Override
    public final void onDestroy() {
        // The null check covers a destroy that happens before onCreate has assigned the requester.
        if (notificationHelper != null) {
            notificationHelper.unregisterReceiver2();
        }
        super.onDestroy();
    }

    @Override
    public final boolean canShowDialog() {
        return !ContextChecker.isInvalid(this);
    }
}
