package app.drama.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * How a drama's video fills the screen: 2 (fill, cropping the sides) on tall screens whose height
 * is more than 1.5 times the width, else 0 (fit). A 1080x2400 screen gives 2, 1080x1440 gives 0.
 */
public final class VideoDisplayModes {
    public static final int MODE_FIT = 0;
    public static final int MODE_FILL = 2;

    private VideoDisplayModes() {}

    public static int resolve(Context context, Object drama) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        if (width <= 0) {
            return MODE_FIT;
        }
        return metrics.heightPixels / width > 1.5f ? MODE_FILL : MODE_FIT;
    }

    public static int forDrama(Context context, Object drama) {
        return resolve(context, drama);
    }
}
