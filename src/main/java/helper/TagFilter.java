package helper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Finds an activity's fragments by tag, and holds the work the activity puts off.
 * Finds an activity's fragments by tag, shows its dialogs, and holds the work the activity puts
 * off.
 */
public final class TagFilter extends tasks.TagFilter {
    public final FragmentManager fragmentManager;
    public final FragmentActivity activity;
    public final Object owner;

    public TagFilter(FragmentManager fragmentManager, FragmentActivity activity, Object owner) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * Shows the dialog in the activity under the tag, unless the activity can't show a dialog now
     * or its state is already saved.
     */
    public final void showDialogFragment(DialogFragment dialog, String tag) {
        if (activity instanceof DialogHost && !((DialogHost) activity).canShowDialog()) {
            return;
        }
        if (activity.isFinishing() || fragmentManager.isStateSaved()) {
            return;
        }
        dialog.show(fragmentManager, tag);
    }

    public final Fragment findByTag(String tag) {
        return this.fragmentManager.findFragmentByTag(tag);
    }
}
