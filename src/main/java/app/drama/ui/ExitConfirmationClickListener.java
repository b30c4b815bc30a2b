/*
 * Handles clicks on DramaExitConfirmationFragment's controls, with the branch chosen by an action
 * code fixed at construction. Code 0 calls playSelectedDrama, 1 marks the current drama as
 * favourite through the presenter, 2 and 3 post on_back_clicked and on_continue_watching_clicked
 * to the drama_exit_confirmation result, and any other code refreshes. The refresh branch clears
 * clickable, stops the video at pendingPosition, runs CallbackTask code 18 again and spins the
 * refresh icon until other code stops it. The listener reads and writes the fragment's public
 * fields directly, so it assumes onViewCreated has bound them.
 */
package app.drama.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ExitConfirmationPresenterContract;
import app.callback2.ExitConfirmationView;
import app.model.DramaItem;
import app.lifecycle.ThreadPools;
import app.misc.CallbackTask;
import mvp.BasePresenter;
import app.ixdatra.ui.VideoThumbnailViewHolder;

import com.telrazo.presenters.DramaExitConfirmationPresenter;
import com.telrazo.view.VideoThumbnailView;

public final class ExitConfirmationClickListener implements View.OnClickListener {
    public final int action;
    public final DramaExitConfirmationFragment fragment;

    public ExitConfirmationClickListener(DramaExitConfirmationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DramaExitConfirmationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.playSelectedDrama();
                break;
            case 1:
                // Favourite only acts while clickable and when the current page holds a real
                // drama, not a null placeholder.
                if (fragment.clickable) {
                    DramaItem item = (DramaItem) fragment.adapter.getItem(fragment.contentPager.getCurrentItem());
                    if (item != null) {
                        ExitConfirmationPresenterContract taskListener = (ExitConfirmationPresenterContract) fragment.presenter.S();
                        String id = item.getId();
                        ((DramaExitConfirmationPresenter) taskListener).setFavorite(id, true);
                    }
                }
                break;
            // Back and continue-watching are not gated by clickable and work even while the
            // carousel is loading.
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("event_type", "on_back_clicked");
                fragment.getParentFragmentManager().setFragmentResult("drama_exit_confirmation", bundle);
                break;
            case 3:
                Bundle bundle1 = new Bundle();
                bundle1.putString("event_type", "on_continue_watching_clicked");
                fragment.getParentFragmentManager().setFragmentResult("drama_exit_confirmation", bundle1);
                break;
            // Any code other than 0 to 3 lands here; the fragment wires its refresh layout with 4.
            default:
                if (fragment.clickable) {
                    // Clearing clickable first makes repeated taps no-ops until other code sets it
                    // true again.
                    fragment.clickable = false;
                    // The thumbnail stopped is the one at pendingPosition, which need not be the
                    // pager's current item.
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) fragment.contentPager.getChildAt(0)).findViewHolderForAdapterPosition(fragment.pendingPosition);
                    if (viewHolder instanceof VideoThumbnailViewHolder) {
                        VideoThumbnailView thumbnail = ((VideoThumbnailViewHolder) viewHolder).thumbnail;
                        thumbnail.stopVideo(fragment, fragment.adapter.getItem(fragment.pendingPosition));
                        thumbnail.resetScale();
                    }
                    BasePresenter taskListener1 = (DramaExitConfirmationPresenter) (ExitConfirmationPresenterContract) fragment.presenter.S();
                    ExitConfirmationView exitView = (ExitConfirmationView) taskListener1.view;
                    if (exitView != null && exitView.getContext() != null) {
                        Context context = exitView.getContext();
                        CallbackTask task = new CallbackTask(18, taskListener1, context);
                        ThreadPools.normalExecutor.execute(task);
                    }
                    // The animator is built once and reused: one full turn per 1000 ms, repeat
                    // count -1 for endless repeats, and a linear interpolator for constant speed.
                    if (fragment.refreshAnimator == null) {
                        fragment.refreshAnimator = ObjectAnimator.ofFloat(fragment.refreshIcon, "rotation", 0f, 360f);
                        fragment.refreshAnimator.setDuration(1000L);
                        fragment.refreshAnimator.setRepeatCount(-1);
                        fragment.refreshAnimator.setInterpolator(new LinearInterpolator());
                    }
                    // Starting only when idle keeps a second tap from restarting the spin at 0
                    // degrees.
                    if (!fragment.refreshAnimator.isRunning()) {
                        fragment.refreshAnimator.start();
                    }
                }
                break;
        }
    }
}
