package player.controls;

import android.animation.ValueAnimator;
import android.view.View;

/** The overflow part of the player controls and the animations that show and hide it. */
public class ControlsViewHolder {
    public final View view;
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public ControlsViewHolder(View view) {
        this.view = view;
    }

    /** Stops any running overflow animation before another starts. */
    public void prepareAnimation() {
        overflowShowAnimator.cancel();
        overflowHideAnimator.cancel();
    }
}
