package app.drama.tasks;

import java.util.ArrayList;
import java.util.HashMap;

import app.core7.DramaDataController;
import app.lifecycle.AppContext;
import data.WatchHistoryCache;
import app.model.DramaItem;
import app.model.ProviderException;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

/**
 * Loads the covers the exit screen recommends (the watched dramas) off the main thread and hands
 * them to the activity. Mode 1 then also picks the first cover, as loadThumbnail asked for them.
 */
public final class ExitRecommendationTask implements Runnable {
    public final DramaPlayPresenter presenter;
    public final DramaPlayActivity activity;
    public final int mode;

    public ExitRecommendationTask(DramaPlayPresenter presenter, DramaPlayActivity activity, int mode) {
        this.presenter = presenter;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        HashMap watched = WatchHistoryCache.getInstance(activity).getWatchedDramas();
        if (watched.isEmpty()) {
            return;
        }
        try {
            ArrayList dramas = DramaDataController.getInstance(activity).getDramaByIdList(new ArrayList(watched.keySet()));
            final ArrayList urls = new ArrayList();
            final ArrayList ids = new ArrayList();
            for (Object o : dramas) {
                DramaItem item = (DramaItem) o;
                if (item.getCoverUrl() != null) {
                    urls.add(item.getCoverUrl());
                    ids.add(item.getId());
                }
            }
            if (urls.isEmpty()) {
                return;
            }
            AppContext.runOnMainThread(() -> {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.preloadCoverResources(urls, ids);
                if (mode == 1) {
                    activity.loadThumbnail();
                }
            });
        } catch (ProviderException e) {
            DramaPlayPresenter.LOG.error("loadExitRecommendation, " + e, null);
        }
    }
}
