package viewutils;

import android.view.View;
import android.view.ViewGroup;

/** View layout helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets a view's margins in pixels, when its layout params have margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
