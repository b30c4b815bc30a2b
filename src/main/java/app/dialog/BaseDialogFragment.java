package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import helper.DialogHost;

/** Base of the app's dialog fragments. */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Shows this dialog in the activity under the tag, unless the activity can't show a dialog
     * now or its state is already saved.
     */
    public void showDialog(FragmentActivity activity, String tag) {
        if (activity instanceof DialogHost && !((DialogHost) activity).canShowDialog()) {
            return;
        }
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }

    /** Dismisses this dialog unless the activity is already going away or its state is saved. */
    public void dismissSafely(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.getSupportFragmentManager().isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Closes this sheet, as dismissSafely does for its host activity. */
    public void closeSheet() {
        dismissSafely(getActivity());
    }

    /** A dialog fragment whose host activity has the given type. */
    public static class TypedDialogFragment<T extends FragmentActivity> extends BaseDialogFragment {
        @SuppressWarnings("unchecked")
        public T getHostActivity() {
            return (T) getActivity();
        }
    }
}
