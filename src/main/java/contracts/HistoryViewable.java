package contracts;

/**
 * Presenter of the watch history screen.
 */
public interface HistoryViewable extends presenter.BasePresenter {
}
