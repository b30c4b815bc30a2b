package contracts;

/**
 * Presenter of the favorites screen.
 */
public interface FavoritesPresenterContract extends presenter.BasePresenter {
}
