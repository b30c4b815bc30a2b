/*
 * Draws a switch: a pill-shaped track, a thumb circle whose horizontal position follows progress,
 * and, when checked and not animating, a halo that fades out. The on and off colours come from
 * styled attributes at construction. Callers move the thumb with setProgress, which stores the
 * value and schedules a redraw, and they set checked and animating directly before the next
 * onDraw.
 */
package com.welvelix.common.runtimepermissionguide.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import common.LayerBlock;

public class ToggleView extends View {
    public boolean checked;
    public boolean animating;

    public float progress;

    public final int offColor;
    public final int onColor;
    public final int shadowColor;

    public final Paint trackPaint, shadowPaint;
    public final Paint thumbPaint = new Paint();

    public final float density;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Styleable index 0 supplies offColor and index 1 supplies onColor; the hex defaults apply
        // when an attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, LayerBlock.toggleViewAttrs, 0, 0);
        try {
            onColor = a.getColor(1, 0xFF87D065);
            offColor = a.getColor(0, 0xFF5BA547);
        } finally {
            a.recycle();
        }

        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(0xFFB0B0B0);
        thumbPaint.setShadowLayer(5, 3, 3, 0x80000000);
        // Shadows from setShadowLayer on shapes need software rendering, so the whole view is put
        // on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);

        trackPaint = new Paint();
        trackPaint.setColor(0xFF868686);
        shadowPaint = new Paint();
        shadowPaint.setColor(0x7787D065);
        shadowColor = 0xFFB0B0B0;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final float hs = getHeight();
        final float ws = getWidth();
        if (checked) {
            // Once checked, the track takes offColor and the thumb takes onColor.
            trackPaint.setColor(offColor);
            thumbPaint.setColor(onColor);
        }
        // The track is 20dp by 10dp and centred; at density 2 in a 100x60 view this gives w=40,
        // h=20, x=30 and y=20, with end caps of radius 10 at x=30 and x=70.
        float w = 20 * density;
        float h = 10 * density;
        float y = (hs - h) / 2;
        float x = (ws - w) / 2;
        float cy = hs / 2;
        float hr = h / 2;
        canvas.drawCircle(x, cy, hr, trackPaint);
        canvas.drawCircle(ws - x, cy, hr, trackPaint);
        canvas.drawRect(x, y, ws - x, hs - y, trackPaint);
        float temp = 2 * x;
        // The thumb radius h/1.2 is wider than the track's half-height; progress 0 puts its centre
        // at x and progress 1 at ws - x, so the example above gives 30 + 40 * progress.
        canvas.drawCircle(x + (ws - temp) * progress, hs / 2, h / 1.2f, thumbPaint);

        if (checked && !animating) {
            int alpha = shadowColor >>> 24;
            // The halo alpha falls from shadowColor's 255 at progress 0 to 0 at progress 1, while
            // its radius grows to 2h.
            int argb = (shadowColor & 0x00FFFFFF) | (Math.round((1f - progress) * alpha) << 24);
            shadowPaint.setColor(argb);
            canvas.drawCircle(ws / 2, hs / 2, 2 * h * progress, shadowPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
