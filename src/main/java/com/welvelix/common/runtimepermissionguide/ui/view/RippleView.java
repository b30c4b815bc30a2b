/*
 * Draws up to two effects behind the layout's children: a filled circle in the theme primary
 * colour that grows and fades as fraction rises, and a stroked border whose alpha comes from
 * highlightAlpha. Callers drive it through setFraction and setHlAlpha. Each stores its value and
 * schedules a redraw. dispatchDraw reads the two flags and both values on the next frame, then
 * draws the children on top.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import one.drama.shorts.R;

import styling.AdManager;

public class RippleView extends LinearLayout {
    public boolean circleEnabled;
    public boolean rectEnabled;

    /**
     * Expected range 0 to 1: at 0 the circle has zero radius and full primary alpha, at 1 it
     * reaches full size with zero alpha.
     */
    public float fraction;
    /**
     * Alpha value from 0 to 255, placed into the top byte of the stroke colour when rectEnabled is
     * set.
     */
    public int highlightAlpha;

    public final int primaryColor;
    public final Paint strokePaint = new Paint();
    public final Paint ripplePaint = new Paint();

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(20);
        primaryColor = getResources().getColor(AdManager.resolveColorAttr(R.attr.colorPrimary, context, one.drama.shorts.R.color.th_primary));
        strokePaint.setColor(primaryColor);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (circleEnabled) {
            // The centre sits two thirds across and halfway down, and the radius limit is the
            // larger centre coordinate; a 300x200 view gives centre (200, 100) and maxRadius 200.
            float centerX = getWidth() * 2 / 3f;
            float centerY = getHeight() / 2f;
            float maxRadius = Math.max(centerX, centerY);

            int alpha = primaryColor >>> 24;
            // Alpha shrinks as fraction grows; primary alpha 255 with fraction 0.25 gives
            // round(0.75 * 255) = 191.
            int alphaOffset = Math.round((1 - fraction) * alpha);
            int argb = (alphaOffset << 24) | (primaryColor & 0x00FFFFFF);
            // The paint's earlier colour is saved here and restored after drawing, so the paint is
            // left as it was found.
            int originColor = ripplePaint.getColor();
            ripplePaint.setColor(argb);
            canvas.drawCircle(centerX, centerY, maxRadius * fraction, ripplePaint);
            ripplePaint.setColor(originColor);
        }

        if (rectEnabled) {
            final Paint paint = strokePaint;
            int originColor = paint.getColor();
            // Only the alpha byte is swapped, and the colour's RGB bytes are kept.
            int argb = (originColor & 0x00FFFFFF) | (highlightAlpha << 24);
            paint.setColor(argb);
            final int width = getWidth();
            final int height = getHeight();
            canvas.drawRect(0, 0, width, height, paint);
            // Restoring leaves strokePaint at primaryColor, so the next frame builds its alpha
            // from the same base colour.
            paint.setColor(originColor);
        }
        // Calling super last paints the children over the ripple and the border.
        super.dispatchDraw(canvas);
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        postInvalidate();
    }

    public void setHlAlpha(int alpha) {
        this.highlightAlpha = alpha;
        postInvalidate();
    }
}
