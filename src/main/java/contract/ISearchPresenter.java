package contract;

import presenter.BasePresenter;

/**
 * The search screen's presenter, as the screen calls it.
 */
public interface ISearchPresenter extends BasePresenter {
    void requestPopularDramas();

    void search(String query, boolean isLoadMore);
}
