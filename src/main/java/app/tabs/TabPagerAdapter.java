/*
 * Fragment adapter backed by a list of PageInfo entries. It creates each page fragment through the
 * FragmentManager's FragmentFactory and passes its tag and position as arguments. It can look up a
 * created fragment by tag. The page list is shared with TabController, which reads it to find tab
 * indexes.
 */
package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import v2.ViewInflater;

import y.t_2;

import java.util.ArrayList;

public final class TabPagerAdapter extends m8.c_2 {
    public final ArrayList pages;
    public final FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.pages = new ArrayList();
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /**
     * For pages [("home", HomeFragment)], c(0) builds a HomeFragment with FragmentTag "home" and
     * FragmentPosition 0. The cast throws ClassCastException if fragmentClass is not a
     * TabPageFragment subclass.
     */
    @Override
    public final Fragment c(int i) {
        ViewInflater.log("==> createFragment, position: ", i, TabController.logger);
        PageInfo pageInfo = (PageInfo) this.pages.get(i);
        Bundle bundle = new Bundle();
        bundle.putString("FragmentTag", pageInfo.tag);
        bundle.putInt("FragmentPosition", i);
        FragmentFactory fragmentFactory = this.fragmentManager.getFragmentFactory();
        TabPageFragment.class.getClassLoader();
        // Creating the fragment through the FragmentFactory means a custom factory set on the
        // manager also builds tab pages.
        Fragment instantiate = (TabPageFragment) fragmentFactory.instantiate(TabPageFragment.class.getClassLoader(), pageInfo.fragmentClass.getName());
        instantiate.setArguments(bundle);
        return instantiate;
    }

    @Override
    public final int getItemCount() {
        // The count follows the pages list, so changes to pages change how many items the adapter
        // reports.
        return this.pages.size();
    }

    /**
     * Walks the inherited k entry by entry and returns the first fragment whose tag equals str.
     * Returns null when str is null, when k is null, or when no fragment matches.
     */
    public final TabPageFragment getFragmentByTag(String str) {
        if (str != null) {
            t_2 longSparseArray = this.k;
            if (longSparseArray != null) {
                int size = longSparseArray.j();
                for (int i = 0; i < size; i++) {
                    TabPageFragment fragment = (TabPageFragment) longSparseArray.b(longSparseArray.f(i));
                    if (fragment != null && str.equals(fragment.tag)) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }
}
