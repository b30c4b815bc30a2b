package app.dialogs;

import androidx.fragment.app.DialogFragment;

/** Base of the dialogs whose buttons run the shared ActionController. */
public class ActionDialogFragment extends DialogFragment {
}
