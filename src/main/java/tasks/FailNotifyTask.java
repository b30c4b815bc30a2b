package tasks;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.telterel.presenters.SearchResultListener;

import contract.SearchView;

/**
 * Tells the search screen, on the main thread, that a search request failed.
 */
public final class FailNotifyTask implements Runnable {
    public final SearchResultListener listener;
    public final PSSDK.ErrorInfo errorInfo;
    public final boolean isLoadMore;

    public FailNotifyTask(SearchResultListener listener, PSSDK.ErrorInfo errorInfo, boolean isLoadMore) {
        this.listener = listener;
        this.errorInfo = errorInfo;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void run() {
        SearchView view = listener.presenter.view;
        if (view != null) {
            view.onSearchFailed(isLoadMore, errorInfo);
        }
    }
}
