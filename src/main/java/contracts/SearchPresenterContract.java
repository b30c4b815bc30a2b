package contracts;

/**
 * Presenter of the drama search screen.
 */
public interface SearchPresenterContract extends search.SearchPresenterContract {
}
