package lx;

import android.content.Context;
import android.media.AudioManager;

/** Shared audio access of the player. */
public final class CloseIconComponent {
    private static AudioManager audioManager;

    private CloseIconComponent() {}

    public static synchronized AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }
}
