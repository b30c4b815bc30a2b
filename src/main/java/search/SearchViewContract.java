package search;

// The search screen as its presenter sees it.
public interface SearchViewContract {
}
