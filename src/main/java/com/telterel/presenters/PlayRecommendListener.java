/*
 * Picks up to three exit recommendations from an SDK feed result, preferring dramas whose ids are
 * not in the played list, and posts their cover URLs and ids to the main thread. Failures are only
 * logged.
 */
package com.telterel.presenters;

import tasks.RecommendDeliverTask;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.MainThreadPoster;

import contract.PlayView;

import data.LastPlayPositionReader;

public final class PlayRecommendListener implements PSSDK.FeedListResultListener {

    public final DramaPlayPresenter presenter;
    public final PlayView view;

    public PlayRecommendListener(final DramaPlayPresenter presenter, final PlayView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onFail(final PSSDK.ErrorInfo errorInfo) {
        DramaPlayPresenter.LOG.error("preload exit recommendations failed", null);
    }

    @Override
    public final void onSuccess(final PSSDK.FeedListLoadResult<ShortPlay> result) {
        final ArrayList<String> preloadUrlList = new ArrayList<>();
        final ArrayList<Long> preloadIdList = new ArrayList<>();
        // The played ids are read through LastPlayPositionReader using the view's context.
        final ArrayList<Long> playedIdList = new LastPlayPositionReader(view.getContext()).readPlayedIds();
        final List<Long> recommendIdList = new ArrayList<>();
        // If an id repeats, the map keeps the cover of its last occurrence.
        final Map<Long, String> coverUrlMap = new HashMap<>();
        for (final ShortPlay ixdaTra : result.dataList) {
            coverUrlMap.put(ixdaTra.id, ixdaTra.coverImage);
            recommendIdList.add(ixdaTra.id);
        }
        // Prefer dramas not played yet when at least three of them remain
        final List<Long> candidateList = new ArrayList<>(recommendIdList);
        candidateList.removeAll(playedIdList);
        // Example: 6 recommended with 4 played leaves 2 candidates, fewer than 3, so all 6 are
        // used. With 2 played, the 4 unplayed ones are used. A played drama can therefore still
        // appear through the fallback.
        final List<Long> finalList = candidateList.size() >= 3 ? candidateList : recommendIdList;
        // Shuffling before taking the first three makes the selection random on each call.
        Collections.shuffle(finalList);
        // With fewer than three ids the lists are shorter. The URL list and the id list stay
        // index-aligned.
        for (int i = 0; i < Math.min(3, finalList.size()); i += 1) {
            final Long playletId = finalList.get(i);
            preloadUrlList.add(coverUrlMap.get(playletId));
            preloadIdList.add(playletId);
        }

        MainThreadPoster.post(new RecommendDeliverTask(this, preloadUrlList, preloadIdList, 0));
    }

}
