package audio;

import android.media.AudioManager;

/** The audio manager, looked up once by the module that owns it. */
public final class AudioManagerHolder {
    public static AudioManager audioManager;

    private AudioManagerHolder() {
    }
}
