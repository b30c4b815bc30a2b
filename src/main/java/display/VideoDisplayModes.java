package display;

import android.content.Context;

/** How a drama's video fills the player. */
public final class VideoDisplayModes {
    /** The whole frame is shown, scaled to fit. */
    public static final int FIT = 0;
    /** The frame fills the player, cropped at its edges. */
    public static final int FILL = 1;

    private VideoDisplayModes() {
    }

    /** Portrait screens fill the player; landscape ones show the whole frame. */
    public static int forDrama(Context context, Object drama) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT ? FILL : FIT;
    }
}
