package tasks;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.presenters.SearchResultListener;

import java.util.ArrayList;

import contract.SearchView;

/**
 * Hands the matching dramas of a search to the search screen on the main thread, with the query
 * they match.
 */
public final class ResultNotifyTask implements Runnable {
    public final SearchResultListener listener;
    public final ArrayList<ShortPlay> results;
    public final boolean isLoadMore;
    public final String query;

    public ResultNotifyTask(SearchResultListener listener, ArrayList<ShortPlay> results, boolean isLoadMore, String query) {
        this.listener = listener;
        this.results = results;
        this.isLoadMore = isLoadMore;
        this.query = query;
    }

    @Override
    public void run() {
        SearchView view = listener.presenter.view;
        if (view != null) {
            view.onSearchResult(results, isLoadMore, query);
        }
    }
}
