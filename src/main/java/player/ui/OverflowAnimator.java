package player.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the player controls' bars and slides the overflow part of the bottom bar in and out.
 * In minimal mode (too little room) only the central controls show.
 */
public class OverflowAnimator {
    public final View parentView;
    public View topBar;
    public View bottomBar;
    public View startControls;
    public View endControls;
    public View overflowControls;
    public boolean minimalMode;
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public OverflowAnimator(View parentView) {
        this.parentView = parentView;
        ValueAnimator.AnimatorUpdateListener slide = animation -> {
            if (overflowControls != null) {
                overflowControls.setTranslationX((1f - (float) animation.getAnimatedValue()) * overflowControls.getWidth());
            }
        };
        overflowShowAnimator.addUpdateListener(slide);
        overflowHideAnimator.addUpdateListener(slide);
    }

    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    public static int getHeightWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            height += margins.topMargin + margins.bottomMargin;
        }
        return height;
    }

    /** Stops a running slide and makes the overflow part visible for the next one. */
    public void prepareAnimation() {
        overflowShowAnimator.cancel();
        overflowHideAnimator.cancel();
        if (overflowControls != null) {
            overflowControls.setVisibility(View.VISIBLE);
        }
    }

    /** Minimal mode shows only the central controls; otherwise every bar shows. */
    public void updateLayoutForSize() {
        int visibility = minimalMode ? View.INVISIBLE : View.VISIBLE;
        if (topBar != null) topBar.setVisibility(visibility);
        if (bottomBar != null) bottomBar.setVisibility(visibility);
        if (startControls != null) startControls.setVisibility(visibility);
        if (endControls != null) endControls.setVisibility(visibility);
    }

    /** After a width change the overflow part starts hidden again. */
    public void resetOverflow() {
        prepareAnimation();
        if (overflowControls != null) {
            overflowControls.setTranslationX(overflowControls.getWidth());
        }
    }
}
