package audio;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Requests and abandons audio focus for a player. focusState: 0 none, 1 have focus,
 * 2 lost transiently, 3 lost transiently and may duck.
 */
public final class PlayerAudioFocusManager {
    private final AudioManager audioManager;
    public PlayerControl playerControl;
    public int focusState;
    private AudioFocusRequest focusRequest;
    private AudioManager.OnAudioFocusChangeListener listener;

    public PlayerAudioFocusManager(AudioManager audioManager, PlayerControl playerControl) {
        this.audioManager = audioManager;
        this.playerControl = playerControl;
    }

    public void setListener(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
    }

    public void setFocusState(int state) {
        focusState = state;
    }

    /** Gives focus back to the system, if held. */
    public void abandonFocus() {
        if (focusState == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else if (listener != null) {
            audioManager.abandonAudioFocus(listener);
        }
        setFocusState(0);
    }
}
