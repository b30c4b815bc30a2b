package mainui;

/**
 * The main screen as its presenter sees it.
 */
public interface MainUiView {
}
