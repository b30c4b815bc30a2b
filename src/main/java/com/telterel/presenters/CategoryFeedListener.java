/*
 * Handles the result of a category feed request: on success it sorts the returned plays, wraps
 * them as ShortPlayInfo items and posts them to the main thread; on failure it logs the error and
 * posts the failure instead.
 */
package com.telterel.presenters;

import callbacks.DeliverCategoryRunnable;

import tasks.NotifyCategoryFailRunnable;
import tasks.PlayIdExtractor;

import model.ShortPlayInfo;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import common.MainThreadPoster;

public final class CategoryFeedListener implements PSSDK.FeedListResultListener {

    public final ViewPagerShortsPresenter presenter;

    public CategoryFeedListener(ViewPagerShortsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
        ViewPagerShortsPresenter.logger.debug("onSuccess: " + result.dataList.size());
        List<ShortPlay> localList = result.dataList;
        // Sorts the SDK list in place, ascending by the long key PlayIdExtractor yields, so the
        // converted list keeps that order.
        localList.sort(Comparator.comparingLong(new PlayIdExtractor()));
        ArrayList<ShortPlayInfo> playInfos = ViewPagerShortsPresenter.toSlideInfos(presenter, result.dataList);
        // Conversion runs on the callback thread, and only delivery is posted to the main thread.
        MainThreadPoster.post(new DeliverCategoryRunnable(1, this, playInfos));
    }

    @Override
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        ViewPagerShortsPresenter.logger.error("requestFeedListByCategoryIds failed, " + errorInfo, null);
        MainThreadPoster.post(new NotifyCategoryFailRunnable(0, this, errorInfo));
    }

}
