package app.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class DialogHelper {
    private DialogHelper() {
    }

    /** Dismisses the dialog fragment shown under the tag, if there is one. */
    public static void dismissFragment(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
