/*
 * State for a flash effect drawn on an AdsFlashButton: paint, path, shimmer position and flags,
 * plus a FlashRunnable built around this object.
 */
package app.ads4;

import android.graphics.Paint;
import android.graphics.Path;

import com.velvotra.core.AdsFlashButton;

import tasks.FlashRunnable;

public final class FlashAnimator {
    public Paint paint;
    public Path path;
    public AdsFlashButton flashButton;
    public int shimmerPosition;
    public int flashOffset = 0;
    public boolean isFlashing;
    public boolean isRunning = false;
    public boolean isReversed = true;
    public final FlashRunnable animationHandler = new FlashRunnable(this, 16);
}
