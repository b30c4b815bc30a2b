package contract;

import mainui.MainUiView;

/** The main screen as its presenter sees it. */
public interface MainView extends presenter.MainView, MainUiView {
}
