package app.common;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's fragments that may show as a dialog. DialogFragment takes one added with no
 * container for a dialog, but a ViewPager2 adds its pages so and places their views itself: here only
 * one that show() puts up is a dialog, and a page stays a plain fragment.
 */
public abstract class CommonDialogFragment extends DialogFragment {
    private boolean shown;

    @Override
    public void show(FragmentManager manager, String tag) {
        shown = true;
        super.show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && !shown) {
            setShowsDialog(false);
        }
    }
}
