package app.drama.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import app.core7.DramaDataController;
import app.database.DramaFavoritesDao;
import app.lifecycle.AppContext;
import app.model.ProviderException;

import com.telterel.core.model.DramaFavoritesInfo;
import com.telrazo.presenters.DramaCompleteRecommendationPresenter;

/**
 * Off the main thread: mode 0 loads the recommended drama by id and shows it; mode 1 (the
 * add-to-favourites tap) adds it to favourites.
 */
public final class DramaRecommendationTask implements Runnable {
    public final DramaCompleteRecommendationPresenter presenter;
    public final Context context;
    public final String dramaId;
    public final int mode;

    public DramaRecommendationTask(DramaCompleteRecommendationPresenter presenter, Context context, String dramaId, int mode) {
        this.presenter = presenter;
        this.context = context;
        this.dramaId = dramaId;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (dramaId == null) {
            return;
        }
        if (mode == 1) {
            DramaFavoritesInfo info = new DramaFavoritesInfo();
            info.dramaId = dramaId;
            new DramaFavoritesDao(context).insertFavorite(info);
            return;
        }
        try {
            ArrayList dramas = DramaDataController.getInstance(context).getDramaByIdList(Collections.singletonList(dramaId));
            // Only an exact match counts; an empty result posts nothing.
            if (dramas.size() == 1) {
                AppContext.runOnMainThread(new RecommendationUpdateTask(presenter, dramas, mode));
            }
        } catch (ProviderException e) {
            DramaCompleteRecommendationPresenter.LOG.error("loadDramaById, " + e, null);
        }
    }
}
