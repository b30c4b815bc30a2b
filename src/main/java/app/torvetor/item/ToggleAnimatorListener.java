package app.torvetor.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ads.view.TaggedHolder;

import com.welvelix.common.ui.torvetor.ThinkToggleButton;

/**
 * Keeps the button's animating and toggledOn flags in step with its switch animation. targetState
 * 0 ends on; any other value ends off.
 */
public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final int targetState;
    public final ThinkToggleButton toggleButton;

    public ToggleAnimatorListener(ThinkToggleButton toggleButton, int state) {
        this.targetState = state;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The state flips only here, and the listener is called after it is set, so it reads the
        // new checked state. The listener must be a TaggedHolder or the cast throws. Animator also
        // calls onAnimationEnd after a cancel, so a cancelled animation still commits the target
        // state.
        switch (this.targetState) {
            case 0:
                ThinkToggleButton toggleButton = this.toggleButton;
                toggleButton.animating = false;
                toggleButton.checked = true;
                if (toggleButton.listener != null) {
                    ((TaggedHolder) toggleButton.listener).onCheckedChanged(toggleButton, true);
                    return;
                }
                return;
            default:
                toggleButton = this.toggleButton;
                toggleButton.animating = false;
                toggleButton.checked = false;
                if (toggleButton.listener != null) {
                    ((TaggedHolder) toggleButton.listener).onCheckedChanged(toggleButton, false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Both directions mark the button as animating until onAnimationEnd.
        switch (this.targetState) {
            case 0:
                this.toggleButton.animating = true;
                return;
            default:
                this.toggleButton.animating = true;
                return;
        }
    }
}
