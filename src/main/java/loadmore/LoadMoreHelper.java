package loadmore;

/**
 * Paging of the long lists: a loader fetches the next page when the end is reached.
 */
public final class LoadMoreHelper {
    /** Fetches the next page of a list. */
    public interface Loader {
        void loadMore();
    }
}
