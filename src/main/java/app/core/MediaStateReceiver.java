/*
 * Handles one of two broadcast kinds, chosen by the type code. Code 0 records the HDMI audio plug
 * state in AudioOutputState. Any other code records whether the screen is on and notifies the
 * owner of every tracker in ScreenStateRegistry. The screen flag is written under the
 * ScreenStateRegistry class lock, and the tracker map is walked while holding that map's own lock.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.screen.ScreenStateRegistry;
import app.visibility.VisibilityTracker;

import java.util.Iterator;

public final class MediaStateReceiver extends BroadcastReceiver {

    public final int type;

    public MediaStateReceiver(int type) {
        this.type = type;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // A missing extra reads as -1, which matches neither branch and leaves the
                    // stored state unchanged. Otherwise plug state 0 is stored as 1 and plug state
                    // 1 as 2.
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        AudioOutputState.hdmiPlugState = 1;
                        break;
                    } else if (intExtra == 1) {
                        AudioOutputState.hdmiPlugState = 2;
                        break;
                    }
                }
                break;
            default:
                // Any action other than SCREEN_ON, including SCREEN_OFF, is recorded as the screen
                // being off.
                boolean screenOn = "android.intent.action.SCREEN_ON".equals(intent.getAction());
                synchronized (ScreenStateRegistry.class) {
                    ScreenStateRegistry.screenOn = screenOn;
                }
                // Holding the map's lock stops other code that locks it from adding or removing
                // trackers while the owners are being notified.
                synchronized (ScreenStateRegistry.listeners) {
                    Iterator it = ScreenStateRegistry.listeners.values().iterator();
                    while (it.hasNext()) {
                        VisibilityTracker tracker = (VisibilityTracker) it.next();
                        tracker.owner.onScreenStateChanged();
                    }
                }
                break;
        }
    }
}
