/*
 * Loads short dramas through PSSDK feed requests and delivers them to the attached ShortsView on
 * the main thread. Each load method first returns without a request if no view is attached or the
 * view has no context. Category and id loads hand a task to BackgroundExecutor. New-drama and
 * last-played loads call PSSDK directly with inline listeners. Responses are wrapped into
 * ShortPlayInfo lists by toSlideInfos, which the separate feed listener classes also call,
 * together with the shared logger.
 */
package com.telterel.presenters;

import logging.LogUtils;

import model.ShortPlayInfo;

import tasks.DeliverDramasRunnable;
import tasks.DeliverLastPlayRunnable;
import tasks.LoadByIdsRunnable;
import tasks.NotifyFailRunnable;

import jobs.LoadCategoryDramasTask;

import mvp.BasePresenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.BackgroundExecutor;
import common.Logger;
import common.MainThreadPoster;

import contract.ShortsPresenter;
import contract.ShortsView;

import history.LastPlayPositionReader;

public class ViewPagerShortsPresenter extends BasePresenter<ShortsView> implements ShortsPresenter {
    /**
     * Static so the category and drama feed listeners can log under the same tag.
     */
    public static final Logger logger = new Logger("ViewPagerShortsPresenter");

    @Override
    public final void loadDramasByCategory() {
        if (view == null || view.getContext() == null) {
            return;
        }
        // The category request itself is made by LoadCategoryDramasTask on the background
        // executor, not on the caller's thread.
        BackgroundExecutor.EXECUTOR.execute(new LoadCategoryDramasTask(this, 1));
    }

    @Override
    public final void loadNewDramas() {
        if (view == null || view.getContext() == null) {
            return;
        }
        PSSDK.requestNewDrama(1, 400, new PSSDK.FeedListResultListener() {
            @Override
            public final void onFail(PSSDK.ErrorInfo errorInfo) {
                MainThreadPoster.post(new NotifyFailRunnable(0, this, errorInfo));
            }

            @Override
            public final void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feedListLoadResult) {
                // Logs each returned title together with its cover image before conversion.
                for (ShortPlay ixdaTra : feedListLoadResult.dataList) {
                    LogUtils.appendAndLog(new StringBuilder("name: ").append(ixdaTra.title).append(", thumbnail: "),
                            ixdaTra.coverImage, logger);
                }
                // The outer instance is needed here because inside the anonymous listener this
                // refers to the listener.
                List<ShortPlayInfo> infoList = toSlideInfos(ViewPagerShortsPresenter.this, feedListLoadResult.dataList);
                MainThreadPoster.post(new DeliverDramasRunnable(0, this, infoList));
            }
        });
    }

    @Override
    public final void loadDramasByIds(List<Long> list) {
        if (view == null || view.getContext() == null) {
            return;
        }
        // The id list is handed unchanged to LoadByIdsRunnable, which runs on the background
        // executor.
        BackgroundExecutor.EXECUTOR.execute(new LoadByIdsRunnable(0, this, list));
    }

    @Override
    public final void loadLastPlayedDrama() {
        // The view is copied into a final local so the listeners below use this same instance even
        // if the presenter's view changes before they fire.
        final ShortsView shortsView = view;
        if (shortsView == null || shortsView.getContext() == null) {
            return;
        }
        SharedPreferences sharedPreferences = shortsView.getContext().getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        // A missing preferences object or key yields 0, which is still sent as the requested id.
        long lastPlayid = sharedPreferences != null ? sharedPreferences.getLong("last_play_id", 0L) : 0L;
        PSSDK.FeedListResultListener listResultListener = new PSSDK.FeedListResultListener() {
            @Override
            public final void onFail(PSSDK.ErrorInfo errorInfo) {
                MainThreadPoster.post(() -> shortsView.onLoadLastPlayFailed());
            }

            @Override
            public final void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
                // An empty list (nothing stored under the requested id) is reported as a failure.
                if (result.dataList.isEmpty()) {
                    onFail(null);
                    return;
                }
                ShortPlay firstIxdaTra = result.dataList.get(0);
                long dramaId = firstIxdaTra.id;
                // The stored position is looked up for the first returned play, and it is
                // delivered with the full result.
                LastPlayPositionReader reader = new LastPlayPositionReader(shortsView.getContext());
                int lastPlayPos = reader.readLastPlayPosition(dramaId);
                MainThreadPoster.post(new DeliverLastPlayRunnable(this, shortsView, result, lastPlayPos));
            }
        };
        // The stored id is sent as a one-element list, and the listener reports the outcome either
        // through DeliverLastPlayRunnable or through onLoadLastPlayFailed.
        PSSDK.requestFeedListByCategoryIds(null, Collections.singletonList(lastPlayid), 1, 1, listResultListener);
    }

    /**
     * Wraps each play in a new ShortPlayInfo in input order. Because each call returns a fresh
     * list, callers such as DramaFeedListener may remove and insert entries. An empty input gives
     * an empty list.
     */
    public static ArrayList<ShortPlayInfo> toSlideInfos(ViewPagerShortsPresenter viewPagerShortsPresenter, List<ShortPlay> dataList) {
        ArrayList<ShortPlayInfo> arrayList = new ArrayList<>();
        for (ShortPlay ixdaTra : dataList) {
            arrayList.add(new ShortPlayInfo(ixdaTra));
        }
        return arrayList;
    }

}
