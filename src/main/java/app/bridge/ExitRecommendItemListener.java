package app.bridge;

import android.content.Context;

import com.telrazo.presenters.DramaExitConfirmationPresenter;
import com.telrazo.view.VideoThumbnailView;

import app.callback2.ExitConfirmationView;
import app.drama.ui.DramaExitConfirmationFragment;
import app.ixdatra.ui.RecommendActionListener;
import app.lifecycle.ThreadPools;
import app.misc.CallbackTask;
import app.model.DramaItem;

/**
 * Binds the recommended dramas of the exit confirmation to their thumbnails (auto-play only on the
 * page shown), and reloads the recommendations on retry.
 */
public final class ExitRecommendItemListener implements RecommendActionListener {
    public final DramaExitConfirmationFragment fragment;

    public ExitRecommendItemListener(DramaExitConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemBind(VideoThumbnailView item, DramaItem vm, int placeholderResId, int position) {
        boolean current = fragment.contentPager != null && fragment.contentPager.getCurrentItem() == position;
        item.setData(fragment, vm, placeholderResId, position, fragment.autoPlayEnabled && current);
    }

    @Override
    public void onRetry() {
        DramaExitConfirmationPresenter presenter = (DramaExitConfirmationPresenter) fragment.presenter.S();
        ExitConfirmationView view = (ExitConfirmationView) presenter.view;
        if (view != null && view.getContext() != null) {
            Context context = view.getContext();
            ThreadPools.normalExecutor.execute(new CallbackTask(18, presenter, context));
        }
    }
}
