package controls;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

/**
 * Player controls: the overflow menu slides in and out, and pending auto-hide is cancelled first.
 */
public class ControlsViewHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
    public Runnable hideRunnable;

    public void removeHideCallbacks() {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }
}
