package helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Finds an activity's fragments by tag, and holds the work the activity puts off.
 */
public final class TagFilter extends tasks.TagFilter {
    public final FragmentManager fragmentManager;
    public final FragmentActivity activity;
    public final Object owner;

    public TagFilter(FragmentManager fragmentManager, FragmentActivity activity, Object owner) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.owner = owner;
    }

    public final Fragment findByTag(String tag) {
        return this.fragmentManager.findFragmentByTag(tag);
    }
}
