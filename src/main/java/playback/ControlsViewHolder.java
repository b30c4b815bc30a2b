package playback;

import android.view.View;
import android.view.ViewGroup;

/** The player controls' parts and whether they are in minimal mode. */
public class ControlsViewHolder {
    public final View controlView;
    public View topBar;
    public View bottomBar;
    public View startControls;
    public View endControls;
    public boolean minimalMode;

    public ControlsViewHolder(View controlView) {
        this.controlView = controlView;
    }

    /** The view's width with its horizontal margins; 0 for no view. */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    public static int getWidthIncludingMargins(View view) {
        return getWidthWithMargins(view);
    }
}
