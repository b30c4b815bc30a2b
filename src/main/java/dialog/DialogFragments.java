package dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog fragment forms bound to an activity type.
 */
public final class DialogFragments {
    private DialogFragments() {
    }

    /** A dialog fragment shown by an activity of type A. */
    public static class ActivityDialogFragment<A extends FragmentActivity> extends BaseDialogFragment.TypedDialogFragment<A> {
    }
}
