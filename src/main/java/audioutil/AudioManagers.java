package audioutil;

import android.content.Context;
import android.media.AudioManager;

// Access to the platform audio manager.
public final class AudioManagers {
    private static volatile AudioManager audioManager;

    private AudioManagers() {
    }

    public static AudioManager get(Context context) {
        if (audioManager == null) {
            synchronized (AudioManagers.class) {
                if (audioManager == null) {
                    audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                }
            }
        }
        return audioManager;
    }
}
