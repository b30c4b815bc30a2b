/*
 * For any mode other than 0, logs an error naming the drama id and the last episode index of the
 * fragment attached to the presenter. Mode 0 only reads the view's context and has no other
 * effect; HistoryUpdateTask posts it in that mode after saving history. Both branches do nothing
 * when the presenter has no view.
 */
package app.drama.tasks;

import com.telrazo.presenters.IxdaTraWrapperPresenter;

import app.callback2.ContextListenerQ;
import app.drama.ui.IxdaTraWrapperFragment;
import app.model.DramaItem;

@SuppressWarnings("ALL")
public final class DataLoadFailedTask implements Runnable {
    /**
     * Zero selects the silent branch; every other value selects the logging branch.
     */
    public final int mode;
    public final IxdaTraWrapperPresenter presenter;

    public DataLoadFailedTask(IxdaTraWrapperPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    public final void run() {
        ContextListenerQ view;
        switch (this.mode) {
            case 0:
                view = (ContextListenerQ) this.presenter.view;
                if (view != null) {
                    view.getContext();
                }
                break;

            default:
                view = (ContextListenerQ) this.presenter.view;
                if (view != null && view.getContext() != null) {
                    // The view must be a IxdaTraWrapperFragment. A null drama logs "null" as the
                    // id instead of throwing.
                    IxdaTraWrapperFragment fragment = (IxdaTraWrapperFragment) view;
                    DramaItem drama = fragment.dramaData;
                    String message = "onDramaPlayDataLoadFailed, dramaId: " + (drama != null ? drama.getDramaId() : null) + ", epNumber: " + fragment.lastEpisodeIndex;
                    IxdaTraWrapperFragment.LOG.error(message, null);
                }
        }

    }

}
