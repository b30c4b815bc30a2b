package rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

// Pauses playback when audio is about to become noisy (headphones unplugged): the event is posted
// to the player's handler.
public class NoisyAudioReceiver extends BroadcastReceiver {
    public final Object manager;
    public final Object listener;
    public final Handler handler;
    public final Runnable onNoisy;

    public NoisyAudioReceiver(Object manager, Object listener, Handler handler, Runnable onNoisy) {
        this.manager = manager;
        this.listener = listener;
        this.handler = handler;
        this.onNoisy = onNoisy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(onNoisy);
        }
    }
}
