package speed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The player's control view with its settings popup and the margin kept around the popup.
 */
public class SpeedSettingsPopup extends FrameLayout {
    public final PopupWindow popupWindow;
    public int popupMargin;

    public SpeedSettingsPopup(Context context) {
        super(context);
        this.popupWindow = new PopupWindow(context);
    }
}
