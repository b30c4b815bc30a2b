package app.callback2;

import android.content.Context;

import contract.IViewPagerForYouView;

// The "for you" pager as its presenter sees it.
public interface ForYouContextListener extends IViewPagerForYouView {
    Context getContext();
}
