package contract;

/**
 * The search screen, as its presenter sees it.
 */
public interface ISearchView extends SearchView {
}
