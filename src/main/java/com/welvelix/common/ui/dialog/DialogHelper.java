package com.welvelix.common.ui.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialogs hosted by an activity and closed through a handler of their own.
 */
public final class DialogHelper {
    /** Closes a hosted dialog for its activity. */
    public static final class DismissHandler {
        private final DialogFragment dialog;

        public DismissHandler(DialogFragment dialog) {
            this.dialog = dialog;
        }

        /** Dismisses now, or once the activity's state allows it. */
        public void dismiss(FragmentActivity activity) {
            if (activity.getSupportFragmentManager().isStateSaved()) {
                dialog.dismissAllowingStateLoss();
            } else {
                dialog.dismiss();
            }
        }
    }

    /** A dialog fragment hosted by an activity. */
    public static class HostedDialogFragment extends DialogFragment {
        public final DismissHandler dismissHandler = new DismissHandler(this);
    }
}
