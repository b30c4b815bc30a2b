package dialogs;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that its owner dismisses on its own after a while. */
public class AutoDismissDialog extends DialogFragment {
}
