package contracts;

/**
 * View of the drama search screen.
 */
public interface DramaSearchView extends search.SearchViewContract {
}
