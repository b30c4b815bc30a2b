package app.ui;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's fragments. It is a DialogFragment, so a subclass shown as a dialog can be
 * dismissed; one added to a container lays out as a plain fragment.
 */
public class BaseFragment extends DialogFragment {
}
