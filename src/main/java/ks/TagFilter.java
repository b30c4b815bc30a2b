package ks;

import androidx.fragment.app.FragmentManager;

/** Shows dialogs with a fragment manager under their tags. */
public final class TagFilter {
    public final FragmentManager fragmentManager;

    public TagFilter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
