package tasks;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.telterel.presenters.DRSearchPresenter;
import com.telterel.presenters.SearchResultListener;

/**
 * Fetches the catalogue's newest dramas; SearchResultListener keeps those whose title holds the
 * query.
 */
public final class SearchKeywordTask implements Runnable {
    /** How many dramas one search looks through. */
    public static final int SEARCH_COUNT = 400;

    public final DRSearchPresenter presenter;
    public final String query;
    public final boolean isLoadMore;

    public SearchKeywordTask(DRSearchPresenter presenter, String query, boolean isLoadMore) {
        this.presenter = presenter;
        this.query = query;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void run() {
        PSSDK.requestNewDrama(1, SEARCH_COUNT, new SearchResultListener(presenter, query, isLoadMore));
    }
}
