/*
 * Dispatches three background jobs for a drama view: loading a ShortPlay with its episode count,
 * fetching details by drama id, and recording watch progress. Each method returns early unless a
 * view with a non-null context is attached, then hands the captured view to its task.
 */
package com.telterel.presenters;

import tasks.RecordProgressTask;
import tasks.FetchDetailTask;
import tasks.IxdaTraTask;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import common.BackgroundExecutor;

import contract.ShortPlayPresenterBase;
import contract.ShortPlayView;

public class IxdaTraWrapperPresenter extends mvp.BasePresenter<ShortPlayView> implements ShortPlayPresenterBase {

    @Override
    public final void loadIxdaTra(final ShortPlay ixdaTra, final int episodeCount) {
        final ShortPlayView vv = this.view;
        if (vv == null || vv.getContext() == null) {
            return;
        }
        Runnable ixdaTraTask = new IxdaTraTask(this, ixdaTra, episodeCount, vv);
        BackgroundExecutor.EXECUTOR.execute(ixdaTraTask);
    }

    @Override
    public final void fetchDetail(final long dramaId) {
        final ShortPlayView vv = this.view;
        if (vv == null || vv.getContext() == null) {
            return;
        }
        Runnable fetchDetailTask = new FetchDetailTask(this, vv, dramaId);
        BackgroundExecutor.EXECUTOR.execute(fetchDetailTask);
    }

    @Override
    public final void recordProgress(final int progressPercent, final long dramaId, final long playtime, final long episodeId) {
        final ShortPlayView vv = this.view;
        if (vv == null || vv.getContext() == null) {
            return;
        }
        // Only this task gets no presenter reference. Its argument order (playtime, episodeId,
        // dramaId, progressPercent) differs from the method signature, so a swap here would mix up
        // the ids without any error.
        Runnable recordProgressTask = new RecordProgressTask(vv, playtime, episodeId, dramaId, progressPercent);
        BackgroundExecutor.EXECUTOR.execute(recordProgressTask);
    }

}
