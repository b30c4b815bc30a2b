/*
 * Fetches play data for one episode ahead of time and posts a PreloadTask carrying the trace,
 * generation and result. Mode 0 does this for the drama play presenter and any other mode for the
 * IxdaTra wrapper presenter. The presenter's items collection holds pendingKey while the fetch
 * runs. Each path removes the key in a finally block whether the fetch succeeds or throws, so a
 * failed fetch does not leave it behind. Failures are only logged, and no PreloadTask is posted
 * for them.
 */
package app.drama.tasks;

import android.content.Context;

import com.telrazo.presenters.DramaPlayPresenter;
import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.adsdk.AdSdkUtils;
import app.core7.DramaDataController;
import app.lifecycle.AppContext;
import mvp.BasePresenter;
import app.model.ProviderException;

@SuppressWarnings("ALL")
public final class PreloadDramaTask implements Runnable {
    public final int mode;
    /**
     * Typed as BasePresenter; the mode must match the concrete presenter, or the cast in the
     * chosen method throws ClassCastException.
     */
    public final BasePresenter presenter;
    public final Context context;
    public final String dramaId;
    public final int episodeNumber;
    public final String trace;
    public final long generation;
    /**
     * Key this request holds in presenter.items until the fetch ends.
     */
    public final String pendingKey;

    public PreloadDramaTask(BasePresenter presenter, Context context, String dramaId, int episodeNumber, String trace, long generation, String pendingKey, int mode) {
        this.mode = mode;
        this.presenter = presenter;

        this.context = context;
        this.dramaId = dramaId;
        this.episodeNumber = episodeNumber;

        this.trace = trace;
        this.generation = generation;
        this.pendingKey = pendingKey;
    }

    private void loadPreloadData() {
        DramaPlayPresenter presenter = (DramaPlayPresenter) this.presenter;
        try {
            DramaDataController.getInstance(context);
            // Unlike PlayProgressLoadTask, this path does not clamp the episode number to at least
            // 1.
            AdSdkUtils preloadData = DramaDataController.getDramaPlayData(episodeNumber, dramaId);
            // Passes 0 here and 1 on the IxdaTra path, matching the presenter type.
            AppContext.post(new PreloadTask(presenter, trace, episodeNumber, generation, dramaId, preloadData, 0));
        } catch (ProviderException exception) {
            DramaPlayPresenter.LOG.error("[preload_trace] stage=DATA_FAIL trace=" + trace + ", targetEp=" + episodeNumber, exception);
        } finally {
            // Removal holds the collection's own lock, so it does not interleave with other code
            // that synchronizes on presenter.items.
            synchronized (presenter.items) {
                presenter.items.remove(pendingKey);
            }
        }
    }

    private void loadPreloadDataIxdaTra() {
        IxdaTraWrapperPresenter presenter = (IxdaTraWrapperPresenter) this.presenter;
        try {
            DramaDataController.getInstance(context);
            AdSdkUtils preloadData = DramaDataController.getDramaPlayData(episodeNumber, dramaId);
            AppContext.post(new PreloadTask(presenter, trace, episodeNumber, generation, dramaId, preloadData, 1));
        } catch (ProviderException exception) {
            IxdaTraWrapperPresenter.LOG.error("[preload_trace] stage=DATA_FAIL trace=" + trace + ", targetEp=" + episodeNumber, exception);
        } finally {
            synchronized (presenter.items) {
                presenter.items.remove(pendingKey);
            }
        }
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                this.loadPreloadData();
                break;

            default:
                this.loadPreloadDataIxdaTra();
        }

    }

}
