package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;
import one.drama.shorts.R;

/**
 * A yes/no confirmation dialog; subclasses say what confirming does. The message comes from the
 * "message" argument when given.
 */
public abstract class BaseConfirmDialogFragment extends BaseDialogFragment {
    public abstract void onConfirm();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        Bundle args = getArguments();
        if (args != null) {
            builder.message = args.getCharSequence("message");
        }
        builder.setPositiveButton(R.string.yes, (dialog, which) -> onConfirm());
        builder.setNegativeButton(R.string.no, null);
        return builder.create();
    }

    public final void showDialog(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }
}
