package contracts;

/**
 * Presenter of the drama shorts list.
 */
public interface ShortsListPresenterContract {
}
