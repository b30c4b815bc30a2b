package app.tabs;

import com.google.android.material.tabs.TabLayout;

import maintabs.TabIconInfo;
import widget.TabItemView;

/**
 * Follows the selected tab of a tabbed screen: remembers its position and tag, shows its icon and
 * colour as selected (the one left as unselected), and tells the page fragments whether they are
 * active.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TabController controller;

    public TabSelectedListener(TabController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        controller.selectedPosition = position;
        controller.selectedTag = ((PageInfo) controller.adapter.pages.get(position)).tag;
        showTab(tab, true);
        TabPageFragment fragment = controller.adapter.getFragmentByTag(controller.selectedTag);
        if (fragment != null) {
            fragment.onActive();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        showTab(tab, false);
        TabPageFragment fragment = controller.adapter.getFragmentByTag(((PageInfo) controller.adapter.pages.get(tab.getPosition())).tag);
        if (fragment != null) {
            fragment.onDeActive();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void showTab(TabLayout.Tab tab, boolean selected) {
        if (!(tab.getCustomView() instanceof TabItemView) || controller.tabs == null) {
            return;
        }
        TabItemView view = (TabItemView) tab.getCustomView();
        TabIconInfo info = (TabIconInfo) controller.tabs.get(tab.getPosition());
        view.setIcon(selected ? info.getSelectedIcon() : info.getUnselectedIcon());
        int color = selected ? controller.descriptor.getSelectedColor() : controller.descriptor.getUnselectedColor();
        view.setIconColorFilter(color);
        view.setTitleTextColor(color);
    }
}
