/*
 * Background step for the IxdaTra wrapper presenter, in two modes. Mode 0 loads play data for an
 * episode and posts it tagged with the generation; if the provider throws, it posts a failure
 * object with the same generation. Any other mode saves the chosen episode as the drama's play
 * progress, then posts FullscreenTransitionTask with the write result. The transition therefore
 * goes ahead only after the episode has been stored.
 */
package app.drama.tasks;

import android.content.Context;

import com.applovin.impl.t9_2;
import com.telterel.core.model.PlayProgressInfo;
import com.ironsource.yh_2;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.adsdk.AdSdkUtils;
import app.core7.DramaDataController;
import app.lifecycle.AppContext;
import app.model.ProviderException;
import app.storage2.DramaProgressDao;

public final class PlayProgressLoadTask implements Runnable {
    public final int mode;
    public final IxdaTraWrapperPresenter presenter;
    public final Context context;
    public final String dramaId;
    public final int epNumber;
    public final long generation;

    public PlayProgressLoadTask(IxdaTraWrapperPresenter presenter, Context context, String dramaId, int epNumber, long generation, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.context = context;
        this.dramaId = dramaId;
        this.epNumber = epNumber;
        this.generation = generation;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    DramaDataController.getInstance(context);
                    // Episodes below 1 are clamped; for example, 0 or -2 both request episode 1.
                    AdSdkUtils playData = DramaDataController.getDramaPlayData(Math.max(1, epNumber), dramaId);
                    AppContext.post(new t9_2(presenter, generation, playData, 7));
                } catch (ProviderException exception) {
                    IxdaTraWrapperPresenter.LOG.error("loadVisualDramaPlayData failed, epNumber: " + epNumber + ", generation: " + generation, exception);
                    AppContext.post(new yh_2(presenter, generation, 5));
                }
                break;
            default:
                // Starts at 1, so an insert that returns a row id counts as success and only -1
                // turns it into 0. On update the returned value is passed on directly, so 0 rows
                // updated also stops the transition.
                int result = 1;
                DramaProgressDao progressDao = new DramaProgressDao(context, 3);
                if (progressDao.hasPlayProgress(dramaId)) {
                    result = progressDao.updatePlayEpisodeNumber(epNumber, dramaId);
                } else {
                    PlayProgressInfo info = new PlayProgressInfo();
                    info.epNumber = epNumber;
                    info.dramaId = dramaId;
                    if (progressDao.insertPlayProgress(info) == -1L) {
                        result = 0;
                    }
                }
                AppContext.post(new FullscreenTransitionTask(presenter, result, dramaId, epNumber, this.generation));
        }

    }

}
