package styling;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute helpers. */
public final class AdManager {
    private AdManager() {
    }

    /** The colour resource the theme attribute points at, or the default when it points at none. */
    public static int resolveColorAttr(int attr, Context context, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultColorRes;
    }
}
