package jobs;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.presenters.DramaPlayPresenter;

import java.util.ArrayList;

import common.MainThreadPoster;
import contract.DramaPlayView;
import contract.PlayView;

/**
 * Fetches the dramas the exit dialog recommends and gives the view their cover URLs and ids.
 * A failed request leaves the dialog without recommendations.
 */
public final class PreloadExitRecommendTask implements Runnable {
    /** How many recommendations the exit dialog offers. */
    public static final int RECOMMEND_COUNT = 6;

    public final int id;
    public final DramaPlayPresenter presenter;
    public final PlayView view;

    public PreloadExitRecommendTask(int id, DramaPlayPresenter presenter, PlayView view) {
        this.id = id;
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void run() {
        PSSDK.requestNewDrama(1, RECOMMEND_COUNT, new PSSDK.FeedListResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
                android.util.Log.w("DramaPlayPresenter", "preload exit recommendations failed: " + errorInfo);
            }

            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
                ArrayList<String> urls = new ArrayList<>();
                ArrayList<Long> ids = new ArrayList<>();
                for (ShortPlay play : result.dataList) {
                    urls.add(play.coverImage);
                    ids.add(play.id);
                }
                MainThreadPoster.post(() -> {
                    if (presenter.view != null) {
                        ((DramaPlayView) view).onPreloadLoaded(urls, ids);
                    }
                });
            }
        });
    }
}
