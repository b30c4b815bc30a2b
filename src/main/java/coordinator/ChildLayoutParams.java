package coordinator;

import android.view.View;
import android.view.ViewGroup;

import viewsupport.InsetsCompat;

/** Layout params of a coordinator child: the behavior that reacts for it. */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    /** Reacts to events of the coordinator on behalf of one child. */
    public abstract static class Behavior {
        /** Returns the insets left for the next child; by default it takes none. */
        public InsetsCompat onApplyWindowInsets(ViewGroup parent, View child, InsetsCompat insets) {
            return insets;
        }
    }

    public Behavior behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
