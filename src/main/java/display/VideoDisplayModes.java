package display;

import android.content.Context;
import android.util.DisplayMetrics;

/** How a drama's video fills the player, chosen by the screen's shape. */
public final class VideoDisplayModes {
    private VideoDisplayModes() {
    }

    /**
     * Mode 2 on screens taller than 1.5 times their width (1080x2400 gives 2.22), mode 0 on
     * squarer ones (1080x1440 gives 1.33).
     */
    public static int forDrama(Context context, Object drama) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        return metrics.heightPixels / width > 1.5 ? 2 : 0;
    }
}
