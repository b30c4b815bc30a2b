package titlebar;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one title bar mode and what that mode shows. */
public class ModeViews {
    public View view;
    public ImageView leftButton;
    public View leftHighlightDot;
    public View titleContainer;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView endIcon;
    public LinearLayout rightButtonContainer;
    public CharSequence titleString;
    public Typeface titleTypeface;
    /** How many right buttons are shown before the rest go under a "more" button. */
    public int maxRightButtonCount = 3;
    /** Whether the "more" button is kept even when every button fits. */
    public boolean keepMoreButton;
}
