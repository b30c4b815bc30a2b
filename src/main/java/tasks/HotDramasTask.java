package tasks;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.presenters.DRSearchPresenter;

import java.util.ArrayList;

import common.MainThreadPoster;
import contract.SearchView;

/**
 * Fetches the popular dramas of the search screen and hands them to the view on the main thread.
 */
public final class HotDramasTask implements Runnable {
    /** How many popular dramas the grid shows. */
    public static final int HOT_COUNT = 20;

    public final DRSearchPresenter presenter;

    public HotDramasTask(DRSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        PSSDK.requestNewDrama(1, HOT_COUNT, new PSSDK.FeedListResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
                MainThreadPoster.post(() -> {
                    SearchView view = presenter.view;
                    if (view != null) {
                        view.onPopularDramasFailed(errorInfo);
                    }
                });
            }

            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
                ArrayList<ShortPlay> dramas = new ArrayList<>(result.dataList);
                MainThreadPoster.post(() -> {
                    SearchView view = presenter.view;
                    if (view != null) {
                        view.onPopularDramasLoaded(dramas);
                    }
                });
            }
        });
    }
}
