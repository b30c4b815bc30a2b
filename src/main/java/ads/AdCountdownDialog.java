package ads;

import android.animation.Animator;

import androidx.fragment.app.DialogFragment;

// Dialog counting down before an ad shows; it offers to remove ads instead. The count-down
// animation is paused while the user looks at the purchase screen.
public class AdCountdownDialog extends DialogFragment {
    public Animator countdownAnimator;
}
