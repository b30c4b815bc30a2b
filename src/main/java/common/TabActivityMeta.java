package common;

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

    public int getSelectedColor() {
        return 0;
    }

    public int getUnselectedColor() {
        return 0;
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
