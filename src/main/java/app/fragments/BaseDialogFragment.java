package app.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

// Base of the app's dialog fragments.
public class BaseDialogFragment extends DialogFragment {
    /** For a dialog with nothing to show: it is dismissed at once and a plain dialog stands in. */
    public Dialog emptyDialog() {
        setShowsDialog(false);
        dismissAllowingStateLoss();
        return super.onCreateDialog((Bundle) null);
    }

    /** Shows this dialog under the tag unless the activity is finishing or its state is saved. */
    public void showDialog(FragmentActivity activity, String tag) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }
}
