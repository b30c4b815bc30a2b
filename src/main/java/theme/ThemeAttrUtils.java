package theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads theme attributes. */
public final class ThemeAttrUtils {
    private ThemeAttrUtils() {
    }

    /** The resource id the theme gives attr, or defaultResId when the theme does not set it. */
    public static int resolveAttr(int attr, Context context, int defaultResId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultResId;
    }
}
