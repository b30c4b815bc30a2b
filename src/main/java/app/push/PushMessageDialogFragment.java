package app.push;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog that shows a stored push message.
 */
public class PushMessageDialogFragment extends DialogFragment {
}
