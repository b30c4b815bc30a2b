package common;

import one.drama.shorts.R;
import styling.AdManager;

import android.content.Context;

// How a tabbed main screen shows its tabs; activity is that screen.
public abstract class TabActivityMeta {
    public final Object activity;

    protected TabActivityMeta(Object activity) {
        this.activity = activity;
    }

    public abstract Context getContext();

    public boolean isSwipeDisabled() {
        return false;
    }

    /** The theme's tab highlight (colorThTabIconHighlight), for the selected tab's icon and title. */
    public int getSelectedColor() {
        Context context = getContext();
        return context.getColor(AdManager.resolveColorAttr(R.attr.colorThTabIconHighlight, context, R.color.th_tab_highlight));
    }

    /** A quiet grey for the other tabs' icons and titles. */
    public int getUnselectedColor() {
        return getContext().getColor(R.color.th_text_quaternary);
    }

    public int getIconSizeDp() {
        return 0;
    }

    public int getTitleTextSizeSp() {
        return 0;
    }

    public int getTextMarginTop() {
        return -1;
    }

    public int getTextMarginBottom() {
        return -1;
    }

    public int getIconMarginTop() {
        return -1;
    }
}
