package app.ui;

import app.common.CommonDialogFragment;

/**
 * Base of the app's fragments. It is a DialogFragment, so a subclass shown as a dialog can be
 * dismissed; a tab page, or one added to a container, lays out as a plain fragment.
 */
public class BaseFragment extends CommonDialogFragment {
}
