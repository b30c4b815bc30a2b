package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.ActionTarget;

/**
 * Base of the framework's dialog fragments. The nested forms are bound to the activity type that
 * shows them.
 */
public class BaseDialogFragment extends AppCompatDialogFragment implements ActionTarget {
    /** The dialog used when no proper dialog can be built: it dismisses itself. */
    public Dialog onCreateDialogFallback() {
        setShowsDialog(false);
        dismissAllowingStateLoss();
        return super.onCreateDialog((Bundle) null);
    }

    /** Shows the dialog in the activity's fragment manager under the tag. */
    public void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    /** Shows the dialog unless the activity is finishing or its state is already saved. */
    public void showSafely(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }

    /** Shows the dialog in the activity it belongs to, as showSafely does. */
    public void showInActivity(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    /** Shows the dialog in the activity, as showSafely does. */
    public void showIn(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    /** A dialog fragment shown by an activity of type A. */
    public static class TypedDialogFragment<A extends FragmentActivity> extends BaseDialogFragment {
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }
    }

    /** A dialog fragment whose whole screen is the dialog; the activity finishes with it. */
    public static class ActivityBound<A extends FragmentActivity> extends TypedDialogFragment<A> {
    }

    /** A dialog fragment hosted by an activity of type A. */
    public static class HostedDialogFragment<A extends FragmentActivity> extends TypedDialogFragment<A> {
    }
}
