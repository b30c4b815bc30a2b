package tasks;

import com.telterel.presenters.SearchResultListener;

import contract.SearchView;

/**
 * Tells the search screen, on the main thread, that no drama matched the query. Kind 0 is the
 * keyword search; it has no error info.
 */
public final class EmptyNotifyTask implements Runnable {
    public final int kind;
    public final SearchResultListener listener;
    public final boolean isLoadMore;

    public EmptyNotifyTask(int kind, SearchResultListener listener, boolean isLoadMore) {
        this.kind = kind;
        this.listener = listener;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void run() {
        SearchView view = listener.presenter.view;
        if (view != null) {
            view.onSearchFailed(isLoadMore, null);
        }
    }
}
