/*
 * Draws a translucent diagonal stripe that sweeps from left to right across the button, then
 * pauses before the next sweep. All animation state lives in the shared FlashState. The
 * constructor fills in its paint, path, step and enabled flag. onDraw moves the stripe one step
 * per frame and asks for another frame. The running flag blocks drawing while the delayed runnable
 * is pending, and setFlashEnabled and onDetachedFromWindow change that state from outside the draw
 * loop.
 */
package com.velvotra.core;

import R2.FlashState;
import R2.Global;

import sa.AppConstants;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class AdsFlashButton extends AppCompatButton {
    /**
     * Public so other code can reach the shared animation state; its view field points back at
     * this button.
     */
    public final FlashState flashState;

    public AdsFlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.flashState = new FlashState();
        this.flashState.view = this;
        this.flashState.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.flashState.paint.setStyle(Paint.Style.STROKE);
        this.flashState.paint.setColor(Color.WHITE);
        // A 100-pixel stroke makes the single diagonal line read as a wide band.
        this.flashState.paint.setStrokeWidth(100.0f);
        this.flashState.path = new Path();
        AppConstants log = Global.LOG;
        // Each frame moves the stripe by 8 dp; on a screen where this rounds down to 0 the stripe
        // would never advance, so the step is at least 1 pixel.
        int step = (int) (8.0f * context.getResources().getDisplayMetrics().density);
        if (step == 0) {
            step = 1;
        }
        this.flashState.step = step;
        // The flash starts on or off according to a boolean resource.
        this.flashState.enabled = context.getResources().getBoolean(2131034114);
    }

    public void setFlashColor(int color) {
        this.flashState.paint.setColor(color);
    }

    public int getFlashColor() {
        return this.flashState.paint.getColor();
    }

    public void setFlashEnabled(boolean enable) {
        // Invalidating forces onDraw, which is where the sweep starts or stops.
        this.flashState.enabled = enable;
        if (this.flashState.view != null) {
            this.flashState.view.invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.flashState.view != null) {
            // Drops the pending restart and clears running, so drawing is not left blocked if the
            // view is attached again.
            this.flashState.view.removeCallbacks(this.flashState.runnable);
        }
        this.flashState.running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while the button is disabled, the flash is off, or a pause between
        // sweeps is pending.
        if (this.flashState.view.isEnabled() && this.flashState.enabled && !this.flashState.running) {
            int shifted;
            int w = this.flashState.view.getWidth();
            int h = this.flashState.view.getHeight();
            // A reset parks the stripe just left of the view (offset -h) and starts the 2-second
            // pause without drawing anything.
            if (this.flashState.needsReset) {
                this.flashState.needsReset = false;
                this.flashState.offset = -h;
                this.flashState.running = true;
                this.flashState.view.postDelayed(this.flashState.runnable, 2000);
                return;
            }
            double amount;
            double mask;
            this.flashState.path.reset();
            // The line runs from bottom-left to top-right at 45 degrees and overshoots each edge
            // by 50 pixels, so the wide stroke also covers the corners.
            this.flashState.path.moveTo((float) (this.flashState.offset - 50), (float) (h + 50));
            this.flashState.path.lineTo((float) ((this.flashState.offset + h) + 50), -50.0f);
            this.flashState.path.close();
            // fw is the offset where alpha peaks: 30% of (w + 2h), less h. With w=300 and h=100,
            // fw = 150 - 100 = 50.
            double fw = (w + (h * 2)) * 0.3d;
            double fh = (double) h;
            fw -= fh;
            int offset = this.flashState.offset;
            // The stripe fades in over the first part of the sweep and fades out over the rest.
            if (((double) offset) < fw) {
                shifted = offset + h;
                amount = fw + fh;
                double position = (double) shifted;
                // On the rising part, alpha goes linearly from 0.1 at offset -h to 0.3 at fw; with
                // w=300 and h=100, offset -100 gives 0.1 and offset 50 gives 0.3.
                mask = ((position / amount) * 0.19999999999999998d) + 0.1d;
            } else {
                amount = ((double) offset) - fw;
                // On the falling part, alpha goes from 0.3 at fw back to 0.1 at offset w+h; with
                // the same sizes, offset 400 gives 0.3 - (350 / 350) * 0.2 = 0.1.
                mask = 0.3d - ((amount / ((w - fw) + fh)) * 0.19999999999999998d);
            }
            // Scales the 0.1 to 0.3 factor to 0-255, for example 0.3 gives 76; this overrides the
            // alpha of the color set by setFlashColor.
            this.flashState.paint.setAlpha((int) (mask * 255.0d));
            canvas.drawPath(this.flashState.path, this.flashState.paint);
            this.flashState.offset += this.flashState.step;
            // Once the stripe has cleared the right edge (w + h + 50, which is 450 in the
            // example), it goes back to -h and the next sweep waits 2 seconds.
            if (this.flashState.offset >= ((w + h) + 50)) {
                this.flashState.offset = -h;
                this.flashState.running = true;
                this.flashState.view.postDelayed(this.flashState.runnable, 2000);
                return;
            }
            // Schedules the next frame; the sweep goes on only through these repeated redraws.
            this.flashState.view.postInvalidate();
        }
    }
}
