package app.drama.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import app.core7.DramaDataController;
import app.lifecycle.AppContext;
import app.model.ProviderException;

import com.telrazo.presenters.DramaCompleteRecommendationPresenter;

/**
 * Loads the recommended drama by id off the main thread. Mode 0 then shows it; mode 1 (the play
 * tap) then opens it.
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
