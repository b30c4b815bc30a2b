/*
 * Custom view that draws a row of page dots from drawable resources, using the selected drawable
 * for the dot at selectedIndex. onDraw sizes the row from the drawables' intrinsic widths and
 * centers it in the view. onMeasure instead computes its size from fixed values.
 */
package app.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import navigatoradapter.IndicatorView;

import one.drama.shorts.R;

import app.misc.DimensionUtils;

/**
 * Draws one dot per page, centered, with the selected page using its own drawable.
 */
public final class DotIndicatorView extends View implements IndicatorView {
    /**
     * Number of dots. It is read on every measure and draw pass.
     */
    public int count = 0;
    /**
     * Zero-based index. A value outside 0..count-1 leaves every dot unselected.
     */
    public int selectedIndex = 0;

    public DotIndicatorView(Context context) {
        super(context);
        // Ensures onDraw is called for this plain View.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int spacing = DimensionUtils.dpToPx(3.0F);
        int index = 0;
        int measureIndex = 0;
        int totalWidth = 0;
        // First pass: total width of all dots and gaps.
        while (true) {
            int total = this.count;
            int drawableRes = R.drawable.indicator_unselected;
            if (measureIndex >= total) {
                break;
            }
            Context context = getContext();
            if (measureIndex == selectedIndex) {
                drawableRes = R.drawable.indicator_selected;
            }
            Drawable drawable = context.getDrawable(drawableRes);
            // A missing drawable adds no width here and is also skipped when drawing, so both
            // passes agree.
            if (drawable != null) {
                totalWidth += drawable.getIntrinsicWidth();
            }
            // Gaps fall only between dots, so 3 dots give 2 gaps.
            if (measureIndex < this.count - 1) {
                totalWidth += spacing;
            }
            measureIndex++;
        }
        // Centers the row horizontally. A row wider than the view gives a negative left, so it
        // overflows both sides equally.
        int left = (getWidth() - totalWidth) / 2;
        int centerY = getHeight() / 2;
        for (; index < this.count; index++) {
            Drawable drawable = getContext()
                    .getDrawable(index == selectedIndex ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Each dot is centered on its own height, so dots of different heights share one
                // center line.
                int top = centerY - intrinsicHeight / 2;
                drawable.setBounds(left, top, left + intrinsicWidth, intrinsicHeight + top);
                drawable.draw(canvas);
                left = intrinsicWidth + spacing + left;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super's result is replaced below, so the measure specs do not limit the size. Before
        // dpToPx, the width assumes one 12-unit selected dot, count-1 dots of 4 units, 3-unit gaps
        // and 10 trailing units. For count 3 that gives 4*2+12+2*3+10 = 36. Height is 4 units.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int spacing = DimensionUtils.dpToPx(3.0F);
        int endPadding = DimensionUtils.dpToPx(10.0F);
        int selectedWidth = DimensionUtils.dpToPx(12.0F);
        int gapCount = count - 1;
        int dotsWidth = DimensionUtils.dpToPx(4.0F) * gapCount + selectedWidth;
        setMeasuredDimension((count - 1) * spacing + dotsWidth + endPadding, DimensionUtils.dpToPx(4.0F));
    }

    /**
     * Only stores the value, which takes effect on the next measure and draw pass.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
