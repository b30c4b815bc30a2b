package style;

import android.graphics.drawable.Drawable;

/**
 * Custom look of the play screen's exit dialog; with no background set, the dialog keeps its own.
 */
public final class ExitDialogStyle {
    public static Drawable background;
    public static int iconRes;
    public static int textColorRes;
}
