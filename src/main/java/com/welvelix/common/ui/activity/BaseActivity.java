/*
 * Base activity that sets the screen orientation and, when a subclass returns a tab descriptor,
 * builds a bottom-tab screen: a ViewPager2 of fragments linked to a TabLayout, with a custom
 * TabItemView for each tab. The TabController created in onCreate holds the pager, adapter, tab
 * list and the selected tag and position. Its tabSelectedListener reacts to tab changes. This
 * class saves the selection in onSaveInstanceState, restores it in onCreate, and tells the
 * selected page fragment when the activity pauses or resumes. Subclasses that return null from
 * getTabDescriptor get only the orientation handling.
 */
package com.welvelix.common.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;


import com.applovin.impl.adview.u_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.activities.MainActivity;
import com.welvelix.common.activity.ThinkActivity;

import common.TabActivityMeta;

import java.util.ArrayList;

import maintabs.ForYouTabFragment;
import app.drama.ui.TelteRelListFragment;
import app.profile.ProfileTabFragment;
import maintabs.TabIconInfo;

import one.drama.shorts.R;

import player.PlayerView2;

import styling.AdManager;


import app.tabs.PageInfo;
import app.tabs.TabController;
import app.tabs.TabPageFragment;
import app.tabs.TabPagerAdapter;
import app.tabs.TabSpec;

import widget.TabItemView;

public abstract class BaseActivity extends ThinkActivity {
    public final PlayerView2 lruCache = new PlayerView2(25);
    /**
     * Null unless getTabDescriptor returned a descriptor; each tab-related callback below checks
     * it before use.
     */
    public TabController tabDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        boolean globalPortraitAllowed = isPortraitAllowed();
        // Tablets (the is_tablet resource) are never locked. Phones lock to portrait except on API
        // 26, which gets unspecified, and subclasses whose isPortraitAllowed returns false also
        // get unspecified.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else  if (globalPortraitAllowed) {
                setRequestedOrientation(Build.VERSION.SDK_INT == 26
                        ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        TabActivityMeta delegate = getTabDescriptor();
        if (null != delegate) {
            tabDelegate = new TabController(this, delegate);
            // The tab list has to exist before the tab spec loop below fills it.
            tabDelegate.tabs = new ArrayList<>();
            TabActivityMeta descriptor = tabDelegate.descriptor;
            BaseActivity activity = tabDelegate.activity;
            activity.setContentView(R.layout.activity_main);
            tabDelegate.viewPager = (ViewPager2) activity.findViewById(R.id.vp_content);
            // When the descriptor disables swiping, user input on the pager is turned off and a
            // u_2 touch listener is also attached.
            tabDelegate.viewPager.setUserInputEnabled(!descriptor.isSwipeDisabled());
            if (descriptor.isSwipeDisabled()) {
                tabDelegate.viewPager.setOnTouchListener(new u_2(4));
            }
            // Keeps up to three pages on each side alive, so with three tabs every page fragment
            // can stay created.
            tabDelegate.viewPager.setOffscreenPageLimit(3);
            TabPagerAdapter adapter = tabDelegate.adapter = new TabPagerAdapter(activity);
            tabDelegate.viewPager.setAdapter(adapter);
            TabLayout tabLayout = tabDelegate.tabLayout = (TabLayout) activity.findViewById(R.id.tl_tabs);

            // Let tab views draw outside their bounds
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            tabStrip.setClipChildren(false);
            tabStrip.setClipToPadding(false);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                ViewGroup tabViewGroup = (ViewGroup) tabStrip.getChildAt(i);
                tabViewGroup.setClipToPadding(false);
                tabViewGroup.setClipChildren(false);
            }
            // A zero-height indicator hides the selection underline; the selected tab shows
            // through its icon and title colours instead.
            tabLayout.setSelectedTabIndicatorHeight(0);

            // Attach the tab layout to the view pager
            ViewPager2 viewPager = tabDelegate.viewPager;
            boolean smoothScroll = !descriptor.isSwipeDisabled();
            // The strategy configures nothing: the tab views are set up below.
            new TabLayoutMediator(tabLayout, viewPager, true, smoothScroll, (tab, position) -> {
            }).attach();
            tabLayout.addOnTabSelectedListener(tabDelegate.tabSelectedListener);

            // A background colour is set only when the layout XML gave the TabLayout none.
            if (tabLayout.getBackground() == null) {
                int color = activity.getColor(R.color.th_tab_bg);
                tabLayout.setBackgroundColor(color);
            }
            tabLayout.setSelectedTabIndicatorColor(descriptor.getContext()
                    .getColor(AdManager.resolveColorAttr(R.attr.colorThTabIconHighlight, descriptor.getContext(), R.color.th_tab_highlight)));
            // Restores the tag and position written by onSaveInstanceState; on a fresh start both
            // keep TabController's defaults.
            if (savedInstanceState != null) {
                tabDelegate.selectedTag = savedInstanceState.getString("current_tab_tag");
                tabDelegate.selectedPosition = savedInstanceState.getInt("current_tab_position");
            }
            int initialPosition = tabDelegate.selectedPosition;

            // The order here fixes the tab positions: Home 0, ForYou 1, Profile 2. Tabs and
            // adapter pages are added in step, so index i in tabs matches page i.
            ArrayList<TabSpec> tabSpecs = new ArrayList<>();
            MainActivity mainActivity = (MainActivity) descriptor.activity;
            tabSpecs.add(new TabSpec("Home", new TabIconInfo(mainActivity, 1), TelteRelListFragment.class));
            tabSpecs.add(new TabSpec("ForYou", new TabIconInfo(mainActivity, 0), ForYouTabFragment.class));
            tabSpecs.add(new TabSpec("Profile", new TabIconInfo(mainActivity, 2), ProfileTabFragment.class));
            for (TabSpec tabSpec : tabSpecs) {
                String tag = tabSpec.tag;
                TabIconInfo tabInfo = tabSpec.tabInfo;
                Class fragmentClass = tabSpec.fragmentClass;
                tabDelegate.tabs.add(tabInfo);
                tabDelegate.adapter.pages.add(new PageInfo(tag, fragmentClass));
            }
            // Because autoRefresh is on, this makes the mediator create one TabLayout tab per
            // page, so getTabCount below sees all three.
            tabDelegate.adapter.notifyDataSetChanged();

            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    TabItemView tabItemView = new TabItemView(activity);
                    View view = LayoutInflater.from(activity).inflate(R.layout.th_tab, tabItemView);
                    tabItemView.iconView = (ImageView) view.findViewById(R.id.iv_icon);
                    tabItemView.iconContainer = view.findViewById(R.id.icon_view);
                    tabItemView.titleView = (TextView) view.findViewById(R.id.tv_title);
                    tabItemView.redDotView = view.findViewById(R.id.v_red_dot);
                    TextView bubbleView = (TextView) view.findViewById(R.id.tv_bubble);
                    TextView redDotTextView = (TextView) view.findViewById(R.id.tv_red_dot_text);
                    tabItemView.topEndContainer = (FrameLayout) view.findViewById(R.id.top_end_container);
                    tabItemView.customIconContainer = (FrameLayout) view.findViewById(R.id.fl_custom_icon_view_container);
                    // TabIconInfo.type picks the title: 0 gives For You, 1 gives Home, and any
                    // other value gives Profile; the Home spec above was built with type 1.
                    TabIconInfo tabInfo = (TabIconInfo) tabDelegate.tabs.get(i);
                    String title;
                    switch (tabInfo.type) {
                        case 0:
                            title = tabInfo.activity.getString(R.string.dr_for_you);
                            break;
                        case 1:
                            title = tabInfo.activity.getString(R.string.home_page);
                            break;
                        default:
                            title = tabInfo.activity.getString(R.string.profile);
                            break;
                    }
                    tabItemView.setTitleText(title);
                    // The colours come from the restored selectedPosition before any tab is
                    // selected below.
                    if (tabDelegate.selectedPosition == i) {
                        tabItemView.setIcon(tabInfo.getSelectedIcon());
                        int color = descriptor.getSelectedColor();
                        tabItemView.setIconColorFilter(color);
                        tabItemView.setTitleTextColor(color);
                    } else {
                        tabItemView.setIcon(((TabIconInfo) tabDelegate.tabs.get(i)).getUnselectedIcon());
                        int color = descriptor.getUnselectedColor();
                        tabItemView.setIconColorFilter(color);
                        tabItemView.setTitleTextColor(color);
                    }
                    // A size of 0 keeps TabItemView's default, while margins keep their default
                    // only when negative, so 0 is a valid margin.
                    if (descriptor.getIconSizeDp() != 0) {
                        tabItemView.setIconSizeInDp(descriptor.getIconSizeDp());
                    }
                    if (descriptor.getTitleTextSizeSp() != 0) {
                        tabItemView.setTitleTextSizeInSp(descriptor.getTitleTextSizeSp());
                    }
                    if (descriptor.getTextMarginTop() >= 0) {
                        tabItemView.setMarginTopOfText(descriptor.getTextMarginTop());
                    }
                    if (descriptor.getTextMarginBottom() >= 0) {
                        tabItemView.setMargeBottomOfText(descriptor.getTextMarginBottom());
                    }
                    if (descriptor.getIconMarginTop() >= 0) {
                        tabItemView.setMarginTopOfIcon(descriptor.getIconMarginTop());
                    }
                    tab.setCustomView(tabItemView);
                }
            }
            // A negative stored position falls back to the first tab, so -1 selects Home.
            int selectedPosition = initialPosition >= 0 ? initialPosition : 0;
            TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedPosition);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
    }

    @Override
    public void onPause() {
        if (null != tabDelegate) {
            TabController.logger.debug("==> onDeActive");
            // Finds the visible page's fragment by the stored tag; nothing is called when the
            // lookup returns null.
            TabPageFragment fragment = tabDelegate.adapter.getFragmentByTag(tabDelegate.selectedTag);
            if (fragment != null) {
                // The page is deactivated before super.onPause, and in onResume it is activated
                // after super.onResume.
                fragment.onDeActive();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != tabDelegate) {
            TabController.logger.debug("==> onActive");
            TabPageFragment fragment = tabDelegate.adapter.getFragmentByTag(tabDelegate.selectedTag);
            if (fragment != null) {
                fragment.onActive();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != tabDelegate) {
            // These keys must match the ones read back in onCreate.
            outState.putString("current_tab_tag", tabDelegate.selectedTag);
            outState.putInt("current_tab_position", tabDelegate.selectedPosition);
        }
        super.onSaveInstanceState(outState);
    }

    public boolean isPortraitAllowed() {
        // DramaPlayActivity and its subclasses return false, so they are never locked to portrait.
        return !(this instanceof DramaPlayActivity);
    }

    /**
     * Throws instead of returning null, so tab code fails at once on an activity without tabs.
     */
    public final TabController getTabDelegate() {
        if (tabDelegate == null)
            throw new IllegalStateException("Call getTabActivityDelegate() only when getTabDescriptor returns valid value!");
        return tabDelegate;
    }

    /**
     * Subclasses override this to return a descriptor; null skips all tab setup in onCreate.
     */
    public TabActivityMeta getTabDescriptor() {
        return null;
    }
}
