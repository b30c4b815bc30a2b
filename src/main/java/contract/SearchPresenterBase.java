package contract;

/**
 * The search presenter's own calls; the screen's names lead to them.
 */
public interface SearchPresenterBase extends ISearchPresenter {
    void searchDramas(String query, boolean isLoadMore);

    void loadHotDramas();

    @Override
    default void requestPopularDramas() {
        loadHotDramas();
    }

    @Override
    default void search(String query, boolean isLoadMore) {
        searchDramas(query, isLoadMore);
    }
}
