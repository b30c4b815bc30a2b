/*
 * Handles clicks on GuessYouLikeFragment's controls by an action code. Code 0 opens
 * DramaPlayActivity for the current page's drama with "guess_you_like" and then dismisses the
 * fragment, 1 marks that drama as favourite through GuessYouLikePresenter, and any other code
 * refreshes. Every branch does nothing while the fragment's clickable flag is false. The refresh
 * mirrors the exit confirmation's, but runs CallbackTask code 23.
 */
package app.drama.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.GuessYouLikeView;
import app.model.DramaItem;
import app.lifecycle.ThreadPools;
import app.misc.CallbackTask;
import mvp.BasePresenter;
import app.ixdatra.ui.VideoThumbnailViewHolder;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.GuessYouLikePresenter;
import com.telrazo.view.VideoThumbnailView;

public final class GuessYouLikeClickListener implements View.OnClickListener {
    public final int action;
    public final GuessYouLikeFragment fragment;

    public GuessYouLikeClickListener(GuessYouLikeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (fragment.clickable) {
                    DramaItem item = (DramaItem) fragment.adapter.getItem(fragment.contentPager.getCurrentItem());
                    // A null item is one of the placeholder pages, so nothing is opened.
                    if (item != null) {
                        DramaPlayActivity.startWithDrama(fragment.requireContext(), item, "guess_you_like");
                        // The dialog is dismissed only after the activity start call, and only
                        // when a drama was found.
                        fragment.dismiss();
                    }
                }
                break;
            case 1:
                if (fragment.clickable) {
                    DramaItem item = (DramaItem) fragment.adapter.getItem(fragment.contentPager.getCurrentItem());
                    if (item != null) {
                        GuessYouLikePresenter presenter = (GuessYouLikePresenter) fragment.presenter.S();
                        // The second argument true asks the presenter to set the favourite, not
                        // clear it.
                        presenter.setFavorite(item.getId(), true);
                    }
                }
                break;
            default:
                if (fragment.clickable) {
                    // clickable is cleared before anything else so further taps on play, favourite
                    // or refresh are ignored until other code re-enables it.
                    fragment.clickable = false;
                    // The video stopped is the one at pendingPosition; nothing happens if no
                    // VideoThumbnailViewHolder is bound there.
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) fragment.contentPager.getChildAt(0)).findViewHolderForAdapterPosition(fragment.pendingPosition);
                    if (viewHolder instanceof VideoThumbnailViewHolder) {
                        VideoThumbnailView thumbnail = ((VideoThumbnailViewHolder) viewHolder).thumbnail;
                        thumbnail.stopVideo(fragment, fragment.adapter.getItem(fragment.pendingPosition));
                        thumbnail.resetScale();
                    }
                    BasePresenter presenter = (GuessYouLikePresenter) fragment.presenter.S();
                    GuessYouLikeView likeView = (GuessYouLikeView) presenter.view;
                    if (likeView != null && likeView.getContext() != null) {
                        // The task is only started when the presenter has a view with a context.
                        ThreadPools.normalExecutor.execute(new CallbackTask(23, presenter, likeView.getContext()));
                    }
                    // The rotation animator is created on the first refresh and reused after that;
                    // ValueAnimator.INFINITE equals the -1 used by the exit-confirmation listener.
                    if (fragment.refreshAnimator == null) {
                        fragment.refreshAnimator = ObjectAnimator.ofFloat(fragment.refreshIcon, "rotation", 0f, 360f);
                        fragment.refreshAnimator.setDuration(1000L);
                        fragment.refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        fragment.refreshAnimator.setInterpolator(new LinearInterpolator());
                    }
                    // A running spin is left alone rather than restarted from 0 degrees.
                    if (!fragment.refreshAnimator.isRunning()) {
                        fragment.refreshAnimator.start();
                    }
                }
                break;
        }
    }
}
