package history;

import com.telterel.core.ui.presenter.DramaHistoryPresenter;

/**
 * Main-thread step after the history changed: mode 1 reloads the history list.
 */
public final class HistoryUpdateTask implements Runnable {
    public final DramaHistoryPresenter presenter;
    public final int mode;

    public HistoryUpdateTask(DramaHistoryPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            presenter.loadHistory();
        }
    }
}
