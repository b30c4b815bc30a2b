package com.welvelix.common.runtimepermissionguide.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.lifecycle.AppLogger2;

/**
 * Transparent screen that asks for the permissions in "key_permission_groups" and broadcasts the
 * outcome locally as "<package>.RUNTIME_PERMISSION_RESULT".
 */
public class RuntimePermissionRequestActivity extends AppCompatActivity {
    public static final AppLogger2 LOG = AppLogger2.forClass(RuntimePermissionRequestActivity.class);
    public static final int REQUEST_CODE = 1;
    public String[] permissions;
    public int fromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra("key_permission_groups");
        fromActivity = intent.getIntExtra("key_from_activity", 0);
        if (permissions == null || permissions.length == 0) {
            sendResult(true);
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        LOG.debug("onRequestPermissionsResult, granted: " + granted);
        sendResult(granted);
    }

    public final void sendResult(boolean granted) {
        Intent result = new Intent(getPackageName() + ".RUNTIME_PERMISSION_RESULT");
        result.putExtra("key_from_activity", fromActivity);
        result.putExtra("key_permission_groups", permissions);
        result.putExtra("key_permission_granted", granted);
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        finish();
        overridePendingTransition(0, 0);
    }
}
