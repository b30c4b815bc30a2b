package screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for the drama grids.
 */
public final class ScreenUtils {
    /** Width in dp of one grid cell. */
    private static final int CELL_WIDTH_DP = 120;

    /** Columns of the drama grid: as many 120dp cells as the screen width holds, at least 3. */
    public static int getSpanCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return Math.max(3, widthDp / CELL_WIDTH_DP);
    }
}
