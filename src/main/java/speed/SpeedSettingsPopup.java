package speed;

import android.content.Context;
import android.view.View;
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

    /** Fits the settings popup to its content, within this view less the margin on each side. */
    public void updatePopupSize() {
        View content = popupWindow.getContentView();
        if (content == null) {
            return;
        }
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(Math.min(content.getMeasuredWidth(), getWidth() - popupMargin * 2));
        popupWindow.setHeight(Math.min(content.getMeasuredHeight(), getHeight() - popupMargin * 2));
    }
}
