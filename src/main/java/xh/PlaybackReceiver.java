package xh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Receives the becoming-noisy broadcast and tells the listener on the handler's thread.
 */
public final class PlaybackReceiver extends BroadcastReceiver {
    public final Object owner;
    public final Handler handler;
    public final PlaybackListener listener;

    public PlaybackReceiver(Object owner, Handler handler, PlaybackListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            this.handler.post(this.listener::onAudioBecomingNoisy);
        }
    }
}
