package mainui;

/**
 * Presenter of the main screen.
 */
public interface MainUiPresenter {
}
