/*
 * RelativeLayout that, in layout mode 0, rewrites each percent child's width and height as a
 * fraction of a base size before the normal measure. Any other mode measures as a plain
 * RelativeLayout. The base sizes saved in PercentLayoutParams are scaled each time, not the
 * current width and height, so repeated passes do not compound the scaling.
 */
package video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class PercentRelativeLayout extends RelativeLayout {
    public final int layoutMode;

    public PercentRelativeLayout(Context context, int layoutMode) {
        super(context);
        this.layoutMode = layoutMode;
    }

    // A size of -1 takes the parent size, -2 takes the measured size.
    public static Integer resolvePercent(int size, float percent, int parentSize, int measuredSize) {
        // A positive size scales directly: 200 at 0.5 gives 100. A size of -2 uses the measured
        // size unless that is 0. Any other non-positive size besides -1 and -2 gives null, as does
        // a zero parent size reached through -1. A null result leaves the child's size unchanged.
        if (size <= 0) {
            if (size == -1) {
                size = parentSize;
            } else {
                if (size != -2 || measuredSize == 0) {
                    return null;
                }
                size = measuredSize;
            }
        }
        if (size != 0) {
            return Integer.valueOf(Math.round(size * percent));
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.layoutMode) {
            case 0:
                // Available content size: the spec size minus padding on both sides.
                int size = (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
                int size2 = (View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()) - getPaddingBottom();
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    if (layoutParams instanceof PercentLayoutParams) {
                        PercentLayoutParams percentLayoutParams = (PercentLayoutParams) layoutParams;
                        float widthPercent = percentLayoutParams.widthPercent;
                        // Only percentages strictly between 0 and 1 apply. The default 1, zero and
                        // negative values all skip scaling.
                        if (widthPercent > 0.0f && widthPercent < 1.0f) {
                            // The child's measured width here comes from its previous measure,
                            // because super.onMeasure runs only after this loop.
                            Integer percent = resolvePercent(percentLayoutParams.baseWidth, widthPercent, size, childAt.getMeasuredWidth());
                            if (percent != null) {
                                percentLayoutParams.width = percent.intValue();
                            }
                        }
                        float heightPercent = percentLayoutParams.heightPercent;
                        if (heightPercent > 0.0f && heightPercent < 1.0f) {
                            Integer percent2 = resolvePercent(percentLayoutParams.baseHeight, heightPercent, size2, childAt.getMeasuredHeight());
                            if (percent2 != null) {
                                percentLayoutParams.height = percent2.intValue();
                            }
                        }
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }
}
