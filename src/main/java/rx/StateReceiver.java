package rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

// Receives a system state broadcast and hands it to the player's handler.
public class StateReceiver extends BroadcastReceiver {
    public final Object registration;
    public final Object host;
    public final Handler handler;
    public final Runnable onChange;

    public StateReceiver(Object registration, Object host, Handler handler, Runnable onChange) {
        this.registration = registration;
        this.host = host;
        this.handler = handler;
        this.onChange = onChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.post(onChange);
    }
}
