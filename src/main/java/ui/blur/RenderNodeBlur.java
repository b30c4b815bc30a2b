/*
 * Draws a blurred copy of the part of a target view that lies under the blur view. A pre-draw
 * listener registered by the constructor keeps both screen positions and the render node's offset
 * current. drawBlur reads the positions again, then either records the target into the render node
 * and applies a blur effect on a hardware-accelerated canvas, or renders the target into a reduced
 * bitmap, blurs it with a lazily created BlurScript and scales it back up. An overlay and any
 * non-transparent overlayColor are painted on top.
 */
package ui.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RenderNode;
import android.util.Log;

import androidx.lifecycle.r0_2;

import app.core.WindowApiHelper;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import effects.RenderEffectApplier;

import overlay.OverlayPainter;

import pivot.RenderNodePivot;

import render.RenderNodeBounds;

/**
 * Blurs the content of a {@link BlurTarget} behind a {@link BlurView}: with a
 * {@link android.graphics.RenderEffect} on hardware-accelerated canvases, otherwise
 * with a downscaled bitmap.
 */
public final class RenderNodeBlur implements BlurAlgorithm {

    //region fields
    public final RenderNode renderNode = r0_2.y();
    /**
     * Divides the software bitmap width and multiplies the blur radius in the hardware path.
     */
    public final float downsampleFactor = 4.0f;
    /**
     * Screen coordinates filled by getLocationOnScreen; viewLocation minus targetLocation is the
     * blur view's offset inside the target.
     */
    public final int[] targetLocation = new int[2];
    public final int[] viewLocation = new int[2];
    /**
     * Starts at 1 and becomes 11 once applyBlur runs; the hardware radius is this times
     * downsampleFactor, so 4 before applyBlur and 44 after.
     */
    public float blurRadiusScale = 1f;
    public final int overlayColor;
    public final BlurView blurView;
    public final BlurTarget blurTarget;
    /**
     * Set to true by the constructor, so OverlayPainter runs on every enabled draw.
     */
    public final boolean drawOverlay;
    public boolean enabled = true;
    //endregion

    //region CPU blurring
    public BlurScript blurScript;
    /**
     * Reused across draws and replaced only when the computed bitmap size changes.
     */
    public Bitmap scaledBitmap;
    public final PreDrawDispatcher preDrawListener = new PreDrawDispatcher(this, 0);

    //region constructor
    public RenderNodeBlur(
            final BlurView blurView,
            final BlurTarget blurTarget,
            final int overlayColor
    ) {
        this.blurTarget = blurTarget;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        drawOverlay = true;
        // Clears the view's will-not-draw flag so Android does not skip drawing it.
        blurView.setWillNotDraw(false);
        blurView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
    //endregion

    public void updateRenderPosition() {
        // Example: blur view at (100, 300) and target at (0, 200) give x = 100 and y = 100, so the
        // offsets are -100 and the pivot lies at half the view size plus 100 on each axis.
        final var x = viewLocation[0] - targetLocation[0];
        final var y = viewLocation[1] - targetLocation[1];
        // Position the canvas such that the area under blurView aligns with the area on the draw canvas
        final float matrixOffsetX = -x;
        final float matrixOffsetY = -y;
        final var renderNode = this.renderNode;
        final var blurView = this.blurView;
        RenderNodePivot.setPivotX(renderNode, blurView.getWidth() / 2f - matrixOffsetX);
        RenderNodePivot.setPivotY(renderNode, blurView.getHeight() / 2f - matrixOffsetY);
        r0_2.z(renderNode, matrixOffsetX);
        r0_2.B(renderNode, matrixOffsetY);
    }

    @Override
    public void destroy() {
        renderNode.discardDisplayList();
        final var blurScript = this.blurScript;
        if (blurScript != null) {
            blurScript.blurIntrinsic.destroy();
            blurScript.renderScript.destroy();
            final var allocation = blurScript.allocation;
            if (allocation != null) {
                allocation.destroy();
            }
            // Clearing the field makes the next software draw create a fresh script.
            this.blurScript = null;
        }
    }

    @Override
    public BlurAlgorithm applyBlur() {
        // Fixed value; with downsampleFactor 4 the effect radius is 44 on both axes.
        final var blurRadiusScale = 11.0f;
        this.blurRadiusScale = blurRadiusScale;

        final var blurEffect = WindowApiHelper.createBlurEffect(blurRadiusScale * downsampleFactor, blurRadiusScale * downsampleFactor);
        RenderEffectApplier.apply(renderNode, blurEffect);

        return this;
    }

    @Override
    public void pause() {
        // Nothing to do
    }

    @Override
    public BlurAlgorithm setBlurEnabled(final boolean enabled) {
        this.enabled = enabled;
        final var blurView = this.blurView;
        // Removing first keeps the listener from being registered twice when blur is enabled
        // repeatedly; disabling leaves it removed.
        blurView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

        if (enabled) {
            blurView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public boolean drawBlur(final Canvas canvas) {
        // When disabled nothing is drawn, yet true is still returned.
        if (enabled) {
            final BlurTarget target = this.blurTarget;
            // Positions are refreshed here too, not only in the pre-draw listener, so each draw
            // uses the current positions.
            target.getLocationOnScreen(targetLocation);
            final BlurView blurView = this.blurView;
            blurView.getLocationOnScreen(viewLocation);
            if (canvas.isHardwareAccelerated()) {
                // The node takes the full size of the target so the whole target is recorded
                // before being offset.
                RenderNodeBounds.setSize(renderNode, target.getWidth(), target.getHeight());

                updateRenderPosition();

                // Record RenderNode's draw operations
                final var recordingCanvas = renderNode.beginRecording();
                // Draw the tree to the canvas
                recordingCanvas.drawRenderNode(target.b);

                final var blurRadiusScale = this.blurRadiusScale;
                // The effect is rebuilt on each draw from the current blurRadiusScale.
                final var blurEffect = WindowApiHelper.createBlurEffect(blurRadiusScale * downsampleFactor, blurRadiusScale * downsampleFactor);
                RenderEffectApplier.apply(renderNode, blurEffect);

                renderNode.endRecording(); // Finish recording
                canvas.drawRenderNode(renderNode); // Draw the blurred RenderNode to canvas
                if (drawOverlay) {
                    OverlayPainter.draw(
                            canvas, blurView.getContext(), blurView.getWidth(), blurView.getHeight()
                    );
                }

                // The tint is drawn last, over both the blurred content and the overlay.
                if (overlayColor != Color.TRANSPARENT) {
                    canvas.drawColor(overlayColor);
                }
            } else { // Software
                // Round the bitmap width up to a multiple of 64; re-create the bitmap only if its dimensions changed.
                final var viewWidth = blurView.getWidth();
                final var viewHeight = blurView.getHeight();
                // Example: width 1000 gives ceil(1000 / 4) = 250, which rounds up to 256.
                // scaleFactor is then 1000 / 256 = 3.90625, and a height of 2000 gives
                // ceil(2000 / 3.90625) = 512.
                int actualBitmapWidth = (int) Math.ceil(viewWidth / downsampleFactor);
                final int roundingValue = 64;
                final int validBitmapWidth;
                // A width already on a multiple, such as 256 from a 1024-pixel view, is kept as
                // is.
                if (actualBitmapWidth % roundingValue != 0) {
                    validBitmapWidth = actualBitmapWidth - (actualBitmapWidth % roundingValue) + roundingValue;
                } else {
                    validBitmapWidth = actualBitmapWidth;
                }

                final float scaleFactor = (float) viewWidth / validBitmapWidth;

                final var bitmapHeight = (int) Math.ceil(viewHeight / scaleFactor);
                final var scaledBitmap = this.scaledBitmap;
                if (scaledBitmap == null || scaledBitmap.getWidth() != validBitmapWidth || scaledBitmap.getHeight() != bitmapHeight) {
                    this.scaledBitmap = Bitmap.createBitmap(validBitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                }

                final var bitmapCanvas = new Canvas(this.scaledBitmap);
                bitmapCanvas.save();
                // The vertical factor is recomputed from the rounded height; the translation
                // brings the target content under the view to the bitmap origin, so a 100-pixel
                // horizontal offset at scale 3.90625 becomes -25.6.
                bitmapCanvas.translate(-(viewLocation[0] - targetLocation[0]) / scaleFactor, -(viewLocation[1] - targetLocation[1]) / (viewHeight / (float) bitmapHeight));
                bitmapCanvas.scale(1 / scaleFactor, 1 / (viewHeight / (float) bitmapHeight));

                // A failing draw is only logged; the bitmap is still blurred and drawn with
                // whatever it holds.
                try {
                    this.blurTarget.draw(bitmapCanvas);
                } catch (final Exception e) {
                    Log.e("BlurView", "Error during snapshot capturing", e);
                }

                bitmapCanvas.restore();

                // Create `blurScript` lazily
                if (this.blurScript == null) {
                    this.blurScript = new BlurScript(blurView.getContext());
                }
                // Passes blurRadiusScale itself, not multiplied by downsampleFactor as in the
                // hardware path.
                this.blurScript.process(this.scaledBitmap, blurRadiusScale);

                canvas.save();
                // Scales the reduced bitmap back up so it covers the blur view's full size.
                canvas.scale(scaleFactor, viewHeight / (float) bitmapHeight);
                canvas.drawBitmap(this.scaledBitmap, 0, 0, this.blurScript.paint);
                canvas.restore();
                if (drawOverlay) {
                    OverlayPainter.draw(
                            canvas,
                            blurView.getContext(),
                            blurView.getWidth(),
                            blurView.getHeight()
                    );
                }

                if (overlayColor != Color.TRANSPARENT) {
                    canvas.drawColor(overlayColor);
                }
            }
            return true;
        } else {
            return true;
        }
    }
    //endregion
}
