/*
 * Runs For You feed loading, and feed restoration from a cached list, on the background executor,
 * only while a view with a context is attached. Its LOG is also used by ForYouFeedListener.
 */
package com.telterel.presenters;

import tasks.ForYouLoadTask;
import tasks.ForYouRestoreTask;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

import common.BackgroundExecutor;
import common.Logger;

import contract.ForYouPresenterBase;
import contract.ForYouView;

public class ViewPagerForYouPresenter extends mvp.BasePresenter<ForYouView> implements ForYouPresenterBase {

    public static final Logger LOG = new Logger("ViewPagerForYouPresenter");

    @Override
    public final void loadForYou(final boolean refresh) {
        final ForYouView vv = this.view;
        if (vv == null || vv.getContext() == null) {
            return;
        }

        // The refresh flag is handed to the task unchanged, together with this presenter and the
        // view captured here.
        final Runnable task = new ForYouLoadTask(0, this, vv, refresh);
        BackgroundExecutor.EXECUTOR.execute(task);
    }

    @Override
    public final void restoreFeed(final ArrayList<ShortPlay> cached) {
        final ForYouView vv = this.view;
        if (vv == null || vv.getContext() == null) {
            return;
        }

        final Runnable task = new ForYouRestoreTask(this, vv, cached, 0);
        BackgroundExecutor.EXECUTOR.execute(task);
    }

}
