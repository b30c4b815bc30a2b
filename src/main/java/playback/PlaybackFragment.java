package playback;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** The player's control view, with the settings popup it places at its corner. */
public class PlaybackFragment extends FrameLayout {
    public int popupMargin;
    public PopupWindow popupWindow;

    public PlaybackFragment(Context context) {
        super(context);
        popupWindow = new PopupWindow(context);
    }

    /** Sizes the popup to its content, within this view's width. */
    public void updatePopupSize() {
        android.view.View content = popupWindow.getContentView();
        if (content == null) {
            return;
        }
        content.measure(MeasureSpec.makeMeasureSpec(getWidth() - popupMargin * 2, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        popupWindow.setWidth(content.getMeasuredWidth());
        popupWindow.setHeight(content.getMeasuredHeight());
    }
}
