package app.drama.tasks;

import java.util.List;

import app.callback2.RecommendationContextListener;
import app.drama.ui.DramaCompleteRecommendationFragment;
import app.model.DramaItem;

import com.telrazo.presenters.DramaCompleteRecommendationPresenter;

/** Main-thread step: shows the loaded recommendation on the presenter's fragment. */
public final class RecommendationUpdateTask implements Runnable {
    public final DramaCompleteRecommendationPresenter presenter;
    public final List dramas;
    public final int mode;

    public RecommendationUpdateTask(DramaCompleteRecommendationPresenter presenter, List dramas, int mode) {
        this.presenter = presenter;
        this.dramas = dramas;
        this.mode = mode;
    }

    @Override
    public void run() {
        RecommendationContextListener view = (RecommendationContextListener) presenter.view;
        // The view may be gone, or detached, by the time this runs; the result is then dropped.
        if (view == null || view.getContext() == null || dramas.isEmpty()) {
            return;
        }
        DramaCompleteRecommendationFragment fragment = (DramaCompleteRecommendationFragment) view;
        if (mode == 0) {
            fragment.bindDrama((DramaItem) dramas.get(0));
        } else {
            fragment.onPlayClicked();
        }
    }
}
