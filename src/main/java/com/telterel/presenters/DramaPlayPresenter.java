/*
 * Queues three kinds of playback work on the background executor: opening a drama's detail page
 * with an SDK config builder, saving play progress, and preloading exit recommendations. Each call
 * is dropped when no view is attached. Each task receives this presenter and the view captured at
 * the time of the call.
 */
package com.telterel.presenters;

import jobs.PreloadExitRecommendTask;

import tasks.PlayDetailTask;
import tasks.SaveProgressTask;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import common.BackgroundExecutor;
import common.Logger;

import contract.PlayPresenterBase;
import contract.PlayView;

public class DramaPlayPresenter extends mvp.BasePresenter<PlayView> implements PlayPresenterBase {

    public static final Logger LOG = new Logger("DramaPlayPresenter");

    @Override
    public final void openDetail(final PSSDK.DetailPageConfig.Builder detailBuilder, final ShortPlay ixdatra, final long episodeId) {
        final PlayView vv = this.view;
        if (vv != null) {
            Runnable task = new PlayDetailTask(this, vv, episodeId, detailBuilder, ixdatra);
            BackgroundExecutor.EXECUTOR.execute(task);
        }
    }

    @Override
    public final void saveProgress(final int progressPercent, final long position) {
        final PlayView vv = this.view;
        if (vv != null) {
            // The task takes position before progressPercent, the reverse of this method's
            // parameter order.
            Runnable task = new SaveProgressTask(this, position, progressPercent, vv);
            BackgroundExecutor.EXECUTOR.execute(task);
        }
    }

    @Override
    public final void preloadExitRecommendations() {
        final PlayView vv = this.view;
        if (vv != null) {
            Runnable task = new PreloadExitRecommendTask(2, this, vv);
            BackgroundExecutor.EXECUTOR.execute(task);
        }
    }

}
