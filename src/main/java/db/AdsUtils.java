package db;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import sa.AppConstants;

// Display helpers of the ad screens.
public final class AdsUtils {
    public static final AppConstants LOG = new AppConstants("AdsUtils");

    private AdsUtils() {
    }

    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
