package pager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A ViewPager2 adapter whose pages are fragments. */
public abstract class PagedFragmentAdapter extends FragmentStateAdapter {
    public PagedFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
