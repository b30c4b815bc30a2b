/*
 * Carries one deferred UI action for the For You pager fragment, chosen by a task code: 0 hides
 * the cancel-favorite toast, 1 shows the no-connection state, and any other value hides the
 * favorite toast.
 */
package app.drama.ui;

import android.view.View;

public final class ForYouPagerRunnable implements Runnable {
    public final int taskType;
    public final ViewPagerForYouFragment fragment;

    public ForYouPagerRunnable(ViewPagerForYouFragment fragment, int taskType) {
        this.taskType = taskType;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                this.fragment.cancelFavToastLayout.setVisibility(View.GONE);
                break;
            case 1:
                this.fragment.showNoConnection();
                break;
            default:
                this.fragment.favToastLayout.setVisibility(View.GONE);
                break;
        }

    }
}
