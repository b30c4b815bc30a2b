package app.playback;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

/** The playback screen's options: the option dialog it shows and the player the options apply to. */
public class PlaybackFragment extends Fragment {
    public Dialog dialog;
    public Player player;

    /** Plays at the chosen speed (1.0 is normal). */
    public static void applySpeed(PlaybackFragment fragment, float speed) {
        Player player = fragment.player;
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }
}
