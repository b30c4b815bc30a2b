package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;
import one.drama.shorts.R;

/**
 * A notice with one OK button; subclasses say what confirming does. The title and message come
 * from the "title" and "message" arguments when given; without a message it says loading failed.
 */
public abstract class BaseNoticeDialogFragment extends BaseDialogFragment {
    public abstract void onConfirm();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        Bundle args = getArguments();
        if (args != null) {
            builder.title = args.getCharSequence("title");
            builder.message = args.getCharSequence("message");
        }
        if (builder.message == null) {
            builder.message = getString(R.string.load_failed_desc);
        }
        builder.setPositiveButton(R.string.ok, (dialog, which) -> onConfirm());
        setCancelable(false);
        return builder.create();
    }

    /** Shows the dialog unless the activity is finishing or its state is already saved. */
    public final void showSafely(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }
}
