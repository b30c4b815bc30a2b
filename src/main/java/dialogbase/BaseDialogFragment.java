package dialogbase;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.DialogFragment;

import com.welvelix.common.ui.view.CountDownView;

/**
 * Dialog with a countdown: when it reaches zero the dialog closes and the host is told. Pro users
 * skip the countdown.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public ValueAnimator countDownAnimator;

    /** Told when the countdown finished or was skipped. */
    public interface Host {
        void onCountDownFinished(BaseDialogFragment dialog);
    }

    public abstract long getCountDownDuration();

    public abstract CountDownView getCountDownView();

    public boolean isProUser() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isProUser()) {
            finishCountDown();
            return;
        }
        if (countDownAnimator != null) {
            if (countDownAnimator.isPaused()) {
                countDownAnimator.resume();
            }
            return;
        }
        final long duration = getCountDownDuration();
        countDownAnimator = ValueAnimator.ofFloat(0f, 1f);
        countDownAnimator.setDuration(duration);
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.addUpdateListener(animation -> {
            CountDownView view = getCountDownView();
            if (view != null) {
                view.setRemainingMillis((long) (duration * (1f - animation.getAnimatedFraction())));
            }
        });
        countDownAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                finishCountDown();
            }
        });
        countDownAnimator.start();
    }

    @Override
    public void onDestroyView() {
        if (countDownAnimator != null) {
            countDownAnimator.removeAllListeners();
            countDownAnimator.cancel();
            countDownAnimator = null;
        }
        super.onDestroyView();
    }

    public final void finishCountDown() {
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof Host) {
            ((Host) getActivity()).onCountDownFinished(this);
        }
        dismissAllowingStateLoss();
    }
}
