package app.bridge;

import android.content.Context;

import com.telrazo.presenters.GuessYouLikePresenter;
import com.telrazo.view.VideoThumbnailView;

import app.callback2.GuessYouLikePresenterContract;
import app.callback2.GuessYouLikeView;
import app.drama.ui.GuessYouLikeFragment;
import app.ixdatra.ui.RecommendActionListener;
import app.lifecycle.ThreadPools;
import app.misc.CallbackTask;
import app.model.DramaItem;
import mvp.BasePresenter;

/**
 * Binds the recommended dramas of the "guess you like" sheet to their thumbnails (auto-play only
 * on the page shown), and reloads the recommendations on retry.
 */
public final class GuessYouLikeItemListener implements RecommendActionListener {
    public final GuessYouLikeFragment fragment;

    public GuessYouLikeItemListener(GuessYouLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemBind(VideoThumbnailView item, DramaItem vm, int placeholderResId, int position) {
        boolean current = fragment.contentPager != null && fragment.contentPager.getCurrentItem() == position;
        item.setData(fragment, vm, placeholderResId, position, fragment.autoPlayEnabled && current);
    }

    @Override
    public void onRetry() {
        GuessYouLikePresenterContract callback = (GuessYouLikePresenterContract) fragment.presenter.S();
        BasePresenter presenter = (GuessYouLikePresenter) callback;
        GuessYouLikeView view = (GuessYouLikeView) presenter.view;
        if (view != null && view.getContext() != null) {
            Context context = view.getContext();
            ThreadPools.normalExecutor.execute(new CallbackTask(23, presenter, context));
        }
    }
}
