package shortscontract;

import mvp.Presenter;

/** The presenter of the shorts list page. */
public interface ShortsListPresenterApi extends Presenter {
}
