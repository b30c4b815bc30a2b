/*
 * Supplies recommendations to the exit-confirmation view. Preloaded cover URLs and ids are shown
 * at once; otherwise a retry task is queued on the background executor. Nothing happens unless an
 * attached view has a context.
 */
package com.telterel.presenters;

import jobs.RecommendRetryTask;

import java.util.ArrayList;
import java.util.List;

import common.BackgroundExecutor;
import common.Logger;

import contract.ExitConfirmationPresenterBase;
import contract.ExitConfirmationView;

public class DramaExitConfirmationPresenter extends mvp.BasePresenter<ExitConfirmationView> implements ExitConfirmationPresenterBase {

    public static final Logger LOG = new Logger("DramaExitConfirmationPresenter");

    @Override
    public final void loadRecommendedDramas(final ArrayList<String> preloadUrlList, final List<Long> preloadIdList) {
        // The view is read once into a local, so the null check and the later calls use the same
        // instance.
        final ExitConfirmationView vv = this.view;
        if (vv == null || vv.getContext() == null) {
            return;
        }

        LOG.info("==============> DramaExitConfirmationPresenter > loadRecommendedDramas > preloadUrlList is null: " + (preloadUrlList == null));
        LOG.info("==============> DramaExitConfirmationPresenter > loadRecommendedDramas > preloadIdList is null: " + (preloadIdList == null));

        // Both lists must be non-null; if either one is null the code takes the retry path.
        if (preloadUrlList != null && preloadIdList != null) {
            // Recommended shorts drama exists
            LOG.info("==============> DramaExitConfirmationPresenter > loadRecommendedDramas > view is null: false");
            vv.showRecommendedDramas(preloadUrlList, preloadIdList);
        } else {
            // Recommended shorts drama does not exist
            Runnable task = new RecommendRetryTask(1, this, vv);
            BackgroundExecutor.EXECUTOR.execute(task);
        }
    }

}
