package contract;

import mainui.MainUiPresenter;

/** The presenter of the main screen. */
public interface MainPresenterContract extends presenter.MainPresenter, MainUiPresenter {
}
