package shortscontract;

import app.presenter.Presenter;

/** The presenter of the shorts list page. */
public interface ShortsListPresenterApi extends Presenter {
}
