// Stand-in for an obfuscated androidx.viewpager2 FragmentStateAdapter (not served under this name): called members only.
package m8;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A pager adapter of fragments: c makes the fragment for a position, k holds the pages added, by item id. */
public abstract class c_2 extends FragmentStateAdapter {
    private final FragmentManager fragmentManager;
    public final y.t_2<Fragment> k = new y.t_2<Fragment>() {
        @Override
        public int j() {
            // the pages the pager has added, under the tag "f" + item id; an activity made again gets them back from saved state, not through c
            clear();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getTag() != null && fragment.getTag().matches("f\\d+")) {
                    put(Long.parseLong(fragment.getTag().substring(1)), fragment);
                }
            }
            return super.j();
        }
    };

    public c_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment c(int position);

    @Override
    public final Fragment createFragment(int position) {
        return c(position);
    }
}
