/*
 * Receives the SDK's For You feed result, builds the list the view shows, and posts success or
 * failure to the main thread. A refresh takes the page as it comes. A non-refresh load drops
 * repeated ids. On the first run after install, when a first drama id is configured, it also moves
 * that drama to the front and clears the fresh-install flag in shared preferences, so the reorder
 * happens only once.
 */
package com.telterel.presenters;

import tasks.FeedFailTask;
import tasks.FeedSuccessTask;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Collections;

import common.MainThreadPoster;

import contract.ForYouView;

import controller.DramaShortsController;

public final class ForYouFeedListener implements PSSDK.FeedListResultListener {

    public final ViewPagerForYouPresenter presenter;
    /**
     * Decides how the list is built and is also passed on to the posted task.
     */
    public final boolean refresh;
    public final ForYouView view;

    public ForYouFeedListener(final ViewPagerForYouPresenter presenter, final boolean refresh, final ForYouView view) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.view = view;
    }

    @Override
    public final void onFail(final PSSDK.ErrorInfo errorInfo) {
        ViewPagerForYouPresenter.LOG.error("onFail() called with: errorInfo = [" + errorInfo + "]", null);
        // The failure is posted rather than handled here, so the view is updated from the main
        // thread.
        MainThreadPoster.post(new FeedFailTask(this, errorInfo, refresh));
    }

    @Override
    public final void onSuccess(final PSSDK.FeedListLoadResult<ShortPlay> result) {
        ViewPagerForYouPresenter.LOG.info("onSuccess() called with: result = [" + result + "]");
        final ArrayList<ShortPlay> finalList = new ArrayList<>();
        final ArrayList<Long> idList = new ArrayList<>();
        if (refresh) {
            finalList.addAll(result.dataList);
        } else {
            // Keeps the first occurrence of each id; for example, ids 5, 7, 5, 9 become 5, 7, 9.
            // The contains check on a list makes this quadratic in the page size.
            for (final ShortPlay ixdaTra : result.dataList) {
                if (!idList.contains(ixdaTra.id)) {
                    finalList.add(ixdaTra);
                    idList.add(ixdaTra.id);
                }
            }

            // A value of -1 skips the reorder below.
            long firstForYouDramaId = DramaShortsController.getInstance().playConfig.getFirstForYouDramaId();
            ViewPagerForYouPresenter.LOG.info("firstForYouDramaId: " + firstForYouDramaId);

            SharedPreferences sp = view.getContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
            // A missing flag counts as a fresh install, so the first run reads true.
            boolean isFreshInstalled = sp != null ? sp.getBoolean("is_fresh_installed", true) : true;

            // Configured && is the first launch
            if (isFreshInstalled && firstForYouDramaId != -1) {
                SharedPreferences editableSp = view.getContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = editableSp != null ? editableSp.edit() : null;

                // Update this state value
                if (editor != null) {
                    // The flag is cleared before the search, so the reorder is not tried again
                    // even when the id is not found in this page.
                    editor.putBoolean("is_fresh_installed", false);
                    editor.apply();
                }

                boolean found = false;
                for (int i = 0; i < finalList.size(); i++) {
                    if (finalList.get(i).id == firstForYouDramaId) {
                        // This is a swap, not a move: the previous first drama takes the found
                        // drama's slot. For example, [A, B, C] with target C becomes [C, B, A].
                        Collections.swap(finalList, i, 0);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    ViewPagerForYouPresenter.LOG.error("Failed to find the firstForYouDramaId in spList, firstForYouDramaId: " + firstForYouDramaId, null);
                }
            }
        }
        MainThreadPoster.post(new FeedSuccessTask(this, finalList, refresh));
    }

}
