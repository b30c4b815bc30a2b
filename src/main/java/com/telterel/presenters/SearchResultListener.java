/*
 * Keeps the SDK search results whose title contains the query, ignoring case, sorts them with a
 * comparator built from the query, and posts the outcome to the main thread. Failures are posted
 * together with the load-more flag.
 */
package com.telterel.presenters;

import tasks.FailNotifyTask;
import tasks.EmptyNotifyTask;
import tasks.ResultNotifyTask;
import tasks.TitleComparator;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

import common.MainThreadPoster;

public final class SearchResultListener implements PSSDK.FeedListResultListener {

    public final DRSearchPresenter presenter;
    public final boolean isLoadMore;
    public final String query;

    public SearchResultListener(DRSearchPresenter presenter, String query, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
        this.query = query;
    }

    @Override
    public final void onFail(final PSSDK.ErrorInfo errorInfo) {
        MainThreadPoster.post(new FailNotifyTask(this, errorInfo, isLoadMore));
    }

    @Override
    public final void onSuccess(final PSSDK.FeedListLoadResult<ShortPlay> result) {
        ArrayList<ShortPlay> filteredList = new ArrayList<>();
        for (ShortPlay drama : result.dataList) {
            // Both sides are lowercased with the default locale; for example, the query "Love"
            // matches the title "First love".
            if (drama.title.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(drama);
            }
        }
        // Posts the empty notification when no title matched.
        if (filteredList.isEmpty()) {
            MainThreadPoster.post(new EmptyNotifyTask(0, this, isLoadMore));
        }
        filteredList.sort(new TitleComparator(query));
        MainThreadPoster.post(new ResultNotifyTask(this, filteredList, isLoadMore, query));
    }
}
