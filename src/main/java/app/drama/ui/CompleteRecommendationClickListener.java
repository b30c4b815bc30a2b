/*
 * Routes clicks on the drama completion recommendation screen to its fragment, with the action
 * code fixed at construction picking the branch. Play and favourite clicks do nothing until the
 * fragment's dataLoaded flag is set. A favourite click starts a DramaRecommendationTask on a
 * background executor through the presenter. A back click is posted as a fragment result to the
 * parent fragment manager under the key "drama_complete_recommendation", with "event_type" set to
 * "on_back_clicked".
 */
package app.drama.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrazo.presenters.DramaCompleteRecommendationPresenter;
import app.callback2.RecommendationContextListener;
import app.callback2.TaskListener;
import app.drama.tasks.DramaRecommendationTask;
import app.lifecycle.ThreadPools;

/**
 * Action 0 plays, 1 adds the drama to favourites, 2 reports a back click, and any other value plays
 * without checking whether data is loaded.
 */
public final class CompleteRecommendationClickListener implements View.OnClickListener {
    public final DramaCompleteRecommendationFragment owner;
    public final int action;

    public CompleteRecommendationClickListener(DramaCompleteRecommendationFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.owner.dataLoaded) {
                    DramaCompleteRecommendationFragment fragment0 = this.owner;
                    fragment0.onPlayClicked();
                }
                return;
            case 1:
                if (this.owner.dataLoaded) {
                    // The presenter's S() result is cast twice and must be a
                    // DramaCompleteRecommendationPresenter, or the click throws
                    // ClassCastException.
                    TaskListener taskListener = (TaskListener) this.owner.presenter.S();
                    String dramaId = this.owner.dramaId;
                    DramaCompleteRecommendationPresenter dramaCompleteRecommendationPresenter = (DramaCompleteRecommendationPresenter) taskListener;
                    RecommendationContextListener contextListener = (RecommendationContextListener) dramaCompleteRecommendationPresenter.view;
                    // The task needs a context, so it is queued only when the presenter's view
                    // exists and returns one; otherwise the favourite click is dropped without
                    // notice.
                    if (contextListener != null && contextListener.getContext() != null) {
                        Context context = contextListener.getContext();
                        DramaRecommendationTask dramaRecommendationTask = new DramaRecommendationTask(dramaCompleteRecommendationPresenter, context, dramaId, 1);
                        // Runs on the shared normal executor, off the main thread.
                        ThreadPools.normalExecutor.execute(dramaRecommendationTask);
                    }
                }
                return;
            case 2:
                int initialValue = DramaCompleteRecommendationFragment.INITIAL_STATE;
                Bundle bundle = new Bundle();
                bundle.putString("event_type", "on_back_clicked");
                // Only the parent fragment manager is told; this listener does not pop or close
                // the fragment itself.
                this.owner.getParentFragmentManager().setFragmentResult("drama_complete_recommendation", bundle);
                return;
            default:
                int initialValue2 = DramaCompleteRecommendationFragment.INITIAL_STATE;
                this.owner.onPlayClicked();
                return;
        }
    }
}
