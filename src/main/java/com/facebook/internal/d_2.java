package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.permission.RuntimePermissionRequester;
import com.telrazo.service.ToolbarService;

// Broadcast receivers of the app, chosen by kind: 2 the result of a runtime permission request,
// 0x11 the toolbar notification swiped away (it is posted again), 10 battery changes.
public final class d_2 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                RuntimePermissionRequester requester = (RuntimePermissionRequester) owner;
                if (requester.listener != null) {
                    requester.listener.onResult2(intent.getBooleanExtra("granted", false));
                }
                return;
            }
            case 0x11:
                ((ToolbarService) owner).createNotification();
                return;
            default:
                return;
        }
    }
}
