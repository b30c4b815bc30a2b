package common;

import android.content.Context;

// How a tabbed main screen shows its tabs.
public interface TabActivityMeta {
    Context getContext();

    default boolean isSwipeDisabled() {
        return false;
    }

    default int getSelectedColor() {
        return 0;
    }

    default int getUnselectedColor() {
        return 0;
    }

    default int getIconSizeDp() {
        return 0;
    }

    default int getTitleTextSizeSp() {
        return 0;
    }

    default int getTextMarginTop() {
        return -1;
    }

    default int getTextMarginBottom() {
        return -1;
    }

    default int getIconMarginTop() {
        return -1;
    }
}
