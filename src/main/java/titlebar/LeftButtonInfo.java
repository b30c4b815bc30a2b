package titlebar;

import android.view.View;

/** The left button of the view-mode bar: its icon and what a click does. */
public class LeftButtonInfo {
    public final androidx.media3.exoplayer.trackselection.b_2 icon;
    public final View.OnClickListener clickListener;

    public LeftButtonInfo(androidx.media3.exoplayer.trackselection.b_2 icon, View.OnClickListener clickListener) {
        this.icon = icon;
        this.clickListener = clickListener;
    }
}
