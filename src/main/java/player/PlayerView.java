package player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The episode player view of the play screen.
 */
public class PlayerView extends FrameLayout {
    public CharSequence title;

    public PlayerView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void onPlayResumed() {
        setKeepScreenOn(true);
    }
}
