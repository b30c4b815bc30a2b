/*
 * Coordinates the activity's TabLayout and ViewPager2. It keeps the current selection and posts
 * work to a main-thread handler. selectTabByTag maps a tag to a tab by its position in the
 * adapter's page list.
 */
package app.tabs;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import common.TabActivityMeta;

import bm.TabUpdateRunnable;


import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.ui.activity.BaseActivity;

import java.util.ArrayList;

import app.lifecycle.AppLogger2;

public final class TabController {
    public static final AppLogger2 logger = new AppLogger2(AppLogger2.decodeXor(""));
    public final BaseActivity activity;
    public TabPagerAdapter adapter;
    public final ArrayList listeners;
    public TabLayout tabLayout;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TabUpdateRunnable updateRunnable = new TabUpdateRunnable(this, 1);
    /**
     * -1 together with a null selectedTag stands for "no tab chosen yet".
     */
    public int selectedPosition = -1;
    public String selectedTag = null;
    public final TabActivityMeta descriptor;
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedListener(this);
    public ArrayList tabs;
    public ViewPager2 viewPager;

    public TabController(BaseActivity baseActivity, TabActivityMeta descriptor) {
        this.listeners = new ArrayList();
        this.activity = baseActivity;
        this.descriptor = descriptor;
    }

    /**
     * Needs adapter and tabLayout to be set first. The index of the first page whose tag matches
     * is also the tab index. For example, with pages tagged "home" and "me", "me" selects tab 1.
     * An unknown tag gives -1, getTabAt returns null for it, and nothing is selected.
     */
    public final void selectTabByTag(String str) {
        ArrayList arrayList = this.adapter.pages;
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                i = -1;
                break;
            }
            if (((PageInfo) arrayList.get(i)).tag.equals(str)) {
                break;
            }
            i++;
        }
        TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
        if (tabAt != null) {
            tabAt.select();
        }
    }
}
