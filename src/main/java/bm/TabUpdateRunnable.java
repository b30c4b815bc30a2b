package bm;

import app.tabs.TabController;

/** Posted by the tab controller; kind 1 reselects the selected tag once the tabs are laid out. */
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
        }
    }
}
