package uicommon;

import androidx.fragment.app.FragmentActivity;

import app.dialog.BaseDialogFragment;

/** Progress dialogs. */
public final class ProgressDialogs {
    private ProgressDialogs() {
    }

    /** Dismisses a dialog safely for the activity it is shown in. */
    public static final class DismissHelper {
        private final BaseDialogFragment dialog;

        DismissHelper(BaseDialogFragment dialog) {
            this.dialog = dialog;
        }

        public void dismiss(FragmentActivity activity) {
            dialog.dismissSafely(activity);
        }
    }

    /** A dialog showing progress. */
    public static class ProgressFragment extends BaseDialogFragment {
        public final DismissHelper dismissHelper = new DismissHelper(this);
    }
}
