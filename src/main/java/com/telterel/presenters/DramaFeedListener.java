/*
 * Builds the main drama feed plus a separate slide list from one feed response. On success it
 * converts the response and, when the config lists category keys, makes a second category request
 * and blocks on a latch until that request's loader counts it down. It moves those category plays
 * to the front, then moves the first getSlideCount entries into the slide list. Both lists are
 * then posted to the main thread together. On failure only the error is posted.
 */
package com.telterel.presenters;

import model.CategoryKey;
import model.ShortPlayInfo;

import tasks.CategoryKeyToIdFunction;
import tasks.DeliverMergedRunnable;
import tasks.DramaFailRunnable;
import tasks.ExistingDramaFilter;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import common.MainThreadPoster;

import controller.DramaShortsController;
import controller.FeedListLoader;

public final class DramaFeedListener implements PSSDK.FeedListResultListener {

    public final ViewPagerShortsPresenter presenter;

    public DramaFeedListener(ViewPagerShortsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
        List<ShortPlay> dataList = result.dataList;
        ArrayList<ShortPlayInfo> infoList = ViewPagerShortsPresenter.toSlideInfos(presenter, dataList);

        // 请求配置分类下的轮播剧集
        ArrayList<ShortPlayInfo> slidesList = new ArrayList<>();
        // Null or empty category keys skip the second request, leaving slidesList empty.
        List<CategoryKey> categoryKeys = DramaShortsController.getInstance().config.getCategoryKeys();
        if (categoryKeys != null && !categoryKeys.isEmpty()) {
            List<Long> categoryIds = categoryKeys.stream().map(new CategoryKeyToIdFunction()).collect(Collectors.toList());
            List<ShortPlay> ixdaTraList;
            if (categoryIds.isEmpty()) {
                ixdaTraList = new ArrayList<>();
            } else {
                CountDownLatch latch = new CountDownLatch(1);
                ArrayList<ShortPlay> loadedList = new ArrayList<>();
                // The FeedListLoader fills loadedList and counts down the latch; the latch is
                // created with a count of 1, so a single countdown releases the wait below.
                PSSDK.requestFeedListByCategoryIds(null, categoryIds, 1, 400, new FeedListLoader(categoryIds, loadedList, latch));
                // 阻塞等待请求回调
                try {
                    // await has no timeout, so this callback's thread stays blocked until the
                    // second request's loader counts the latch down.
                    latch.await();
                } catch (InterruptedException e) {
                    // On interruption the code logs and goes on with whatever loadedList holds at
                    // that moment.
                    String message = "==============> DramaShortsController > getDramaByIdArray > e: " + e;
                    DramaShortsController.logger.error(message, null);
                }
                ixdaTraList = loadedList;
            }

            if (!ixdaTraList.isEmpty()) {
                for (ShortPlay showingDrama : ixdaTraList) {
                    String tag = "==============> ViewPagerShortsPresenter > requestDramaByCategoryKey > slides drama id: " + showingDrama.id;
                    ViewPagerShortsPresenter.logger.debug(tag);
                    slidesList.add(new ShortPlayInfo(showingDrama));
                }
            }
        }
        // 移除重复的剧集（轮播的剧集和常规请求的剧集合并成列表时）
        if (!slidesList.isEmpty()) {
            String tag = "==============> ViewPagerShortsPresenter > removeExistingDramas > slidesList.size(): "
                    + slidesList.size() + ", infoList.size(): " + infoList.size();
            ViewPagerShortsPresenter.logger.debug(tag);

            if (!slidesList.isEmpty()) {
                HashSet<Long> slideIds = new HashSet<>();
                for (ShortPlayInfo show : slidesList) {
                    slideIds.add(show.ixdaTra.id);
                }
                // Entries matched by ExistingDramaFilter against the slide ids are removed before
                // the slides are prepended, so a play in both responses is kept only once.
                infoList.removeIf(new ExistingDramaFilter(slideIds));
            }
            // Index 0 puts the category plays ahead of the regular feed, so they are the first
            // candidates taken for slideInfos below.
            infoList.addAll(0, slidesList);
        }

        // 从当前列表抽取 N 个进入轮播列表（slideInfos），并从原列表移除
        int slidePlaysCount = DramaShortsController.getInstance().config.getSlideCount();
        ArrayList<ShortPlayInfo> slideInfos = new ArrayList<>();

        if (slidePlaysCount > 0) {
            // 列表数量不足时只取现有的
            int takeCount = Math.min(slidePlaysCount, infoList.size());
            // The copy must happen before the clear: clearing the subList removes those entries
            // from infoList itself.
            slideInfos.addAll(infoList.subList(0, takeCount));
            infoList.subList(0, takeCount).clear();
        }

        // The total uses the raw response size, which differs from the two list sizes once
        // category plays are merged in.
        ViewPagerShortsPresenter.logger.debug("total count: " + result.dataList.size() + ", hot short count: "
                + infoList.size() + ", slide short count: " + slideInfos.size() + ", slideCount from RemoteConfig: "
                + slidePlaysCount);
        MainThreadPoster.post(new DeliverMergedRunnable(this, infoList, slideInfos, 0));
    }

    @Override
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        MainThreadPoster.post(new DramaFailRunnable(0, this, errorInfo));
    }

}
