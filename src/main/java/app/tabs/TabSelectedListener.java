package app.tabs;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;

import common.TabActivityMeta;
import maintabs.TabIconInfo;
import widget.TabItemView;

/**
 * Follows the tab layout's selection for the tab controller: keeps the selected tag and position,
 * shows the selected or unselected icon and colour on the tab views, and tells the tab's page.
 * A page becomes active only while the screen is resumed; BaseActivity's onResume/onPause do the
 * rest.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TabController controller;

    public TabSelectedListener(TabController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position < 0 || position >= controller.adapter.pages.size()) {
            return;
        }
        controller.selectedPosition = position;
        controller.selectedTag = ((PageInfo) controller.adapter.pages.get(position)).tag;
        TabController.logger.debug("==> onTabSelected, tag: " + controller.selectedTag);
        updateTabView(tab, position, true);
        TabPageFragment fragment = controller.adapter.getFragmentByTag(controller.selectedTag);
        if (fragment != null) {
            if (controller.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                fragment.onActive();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position < 0 || position >= controller.adapter.pages.size()) {
            return;
        }
        updateTabView(tab, position, false);
        TabPageFragment fragment = controller.adapter.getFragmentByTag(((PageInfo) controller.adapter.pages.get(position)).tag);
        if (fragment != null) {
            fragment.onDeActive();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void updateTabView(TabLayout.Tab tab, int position, boolean selected) {
        if (!(tab.getCustomView() instanceof TabItemView) || controller.tabs == null || position >= controller.tabs.size()) {
            return;
        }
        TabItemView view = (TabItemView) tab.getCustomView();
        TabIconInfo info = (TabIconInfo) controller.tabs.get(position);
        TabActivityMeta descriptor = controller.descriptor;
        int color = selected ? descriptor.getSelectedColor() : descriptor.getUnselectedColor();
        view.setIcon(selected ? info.getSelectedIcon() : info.getUnselectedIcon());
        view.setIconColorFilter(color);
        view.setTitleTextColor(color);
    }
}
