package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.exoplayer.source.o0_2;

import app.drama4.DramaNotificationTrigger;
import app.permission.RuntimePermissionRequester;
import app.tasks.MultiTaskRunnable;
import com.telrazo.service.ToolbarService;

// Broadcast receivers of the app, chosen by kind (a), acting on their owner (b): 2 the result of
// a runtime permission request, 3 and 11 connectivity changes, 13 the device unlocked, 0x11 the
// toolbar notification swiped away (it is posted again), 10 battery changes.
public final class d_2 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public d_2(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (a) {
            case 2: {
                RuntimePermissionRequester requester = (RuntimePermissionRequester) b;
                if (requester.listener != null) {
                    requester.listener.onResult2(intent.getBooleanExtra("key_permission_granted", false));
                }
                return;
            }
            case 3:
                new o0_2(8, this, context).run();
                return;
            case 11:
                new MultiTaskRunnable(7, this, context).run();
                return;
            case 13:
                ((DramaNotificationTrigger) b).handleNotificationAction("user_present");
                return;
            case 0x11:
                ((ToolbarService) b).createNotification();
                return;
            default:
                return;
        }
    }
}
