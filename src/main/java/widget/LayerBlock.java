package widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;

/**
 * Holds the tap-and-enable guide: the intro first, then a hand that taps the setting row (a
 * ripple) and the toggle (switched on), over and over while the guide is started.
 */
public class LayerBlock extends FrameLayout {
    public View introView;
    public View grantView;
    public ToggleView toggleView;
    public RippleView rippleView;
    public ImageView handView;
    public float density;
    public boolean started;
    public AnimatorSet animatorSet;

    public LayerBlock(Context context) {
        super(context);
    }

    /** Runs one round of the guide and starts the next while started stays true. */
    public void playGuide() {
        if (!started || !isAttachedToWindow()) {
            return;
        }
        introView.setVisibility(View.VISIBLE);
        grantView.setVisibility(View.GONE);
        toggleView.setProgress(0f);
        handView.setTranslationY(40 * density);
        handView.setAlpha(0f);

        ObjectAnimator introOut = ObjectAnimator.ofFloat(introView, "alpha", 1f, 0f).setDuration(300);
        introOut.setStartDelay(1500);
        introOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                introView.setVisibility(View.GONE);
                introView.setAlpha(1f);
                grantView.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator handIn = ObjectAnimator.ofFloat(handView, "alpha", 0f, 1f).setDuration(300);
        ObjectAnimator handMove = ObjectAnimator.ofFloat(handView, "translationY", 40 * density, 0f).setDuration(500);
        ObjectAnimator ripple = ObjectAnimator.ofFloat(rippleView, "fraction", 0f, 1f).setDuration(600);
        ObjectAnimator toggle = ObjectAnimator.ofFloat(toggleView, "progress", 0f, 1f).setDuration(300);
        ObjectAnimator handOut = ObjectAnimator.ofFloat(handView, "alpha", 1f, 0f).setDuration(300);
        handOut.setStartDelay(800);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(introOut, handIn, handMove, ripple, toggle, handOut);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                postDelayed(LayerBlock.this::playGuide, 600);
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        started = false;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }
}
