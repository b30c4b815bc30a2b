// Stand-in for an obfuscated androidx.viewpager2 FragmentStateAdapter (not served under this name): called members only.
package m8;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A pager adapter of fragments: c makes the fragment for a position, k keeps the fragments made, by item id. */
public abstract class c_2 extends FragmentStateAdapter {
    public final y.t_2<Fragment> k = new y.t_2<>();

    public c_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract Fragment c(int position);

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = c(position);
        k.put(getItemId(position), fragment);
        return fragment;
    }
}
