package bm;

import androidx.lifecycle.Lifecycle;

import app.tabs.TabPageFragment;

import app.tabs.TabController;

/**
 * Posted by the tab controller; kind 1 reselects the selected tag once its page is ready, and makes
 * that page active while the screen is resumed (it was not there when its tab was selected).
 */
public final class TabUpdateRunnable implements Runnable {
    public final TabController controller;
    public final int kind;

    public TabUpdateRunnable(TabController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && controller.selectedTag != null && controller.adapter != null) {
            controller.selectTabByTag(controller.selectedTag);
            TabPageFragment page = controller.adapter.getFragmentByTag(controller.selectedTag);
            if (page != null && controller.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                page.onActive();
            }
        }
    }
}
