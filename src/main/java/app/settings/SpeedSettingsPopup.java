package app.settings;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup listing playback speeds; the chosen speed goes to the listener.
 */
public class SpeedSettingsPopup {
    public final Context context;
    public final PopupWindow dialog;
    public Listener listener;
    public float speed = 1.0f;

    public interface Listener {
        void onSpeedChanged(float speed);
    }

    public SpeedSettingsPopup(Context context, PopupWindow dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public Context getContext() {
        return context;
    }

    public static void applySpeed(SpeedSettingsPopup popup, float speed) {
        popup.speed = speed;
        if (popup.listener != null) {
            popup.listener.onSpeedChanged(speed);
        }
    }
}
