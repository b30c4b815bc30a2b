package app.common;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments.
 */
public abstract class CommonDialogFragment extends DialogFragment {
}
