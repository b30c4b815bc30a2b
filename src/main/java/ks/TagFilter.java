package ks;

import androidx.fragment.app.FragmentManager;

/** Shows dialogs with a fragment manager under their tags. */
public final class TagFilter {
    public final FragmentManager fragmentManager;
    /** Run each time a dialog has been handed to the manager. */
    public Runnable onShown;

    public TagFilter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Called once a dialog has been handed to the manager; runs onShown when one is set. */
    public void afterShow() {
        Runnable hook = onShown;
        if (hook != null) {
            hook.run();
        }
    }
}
