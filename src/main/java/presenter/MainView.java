package presenter;

/** The main screen as its presenter sees it. */
public interface MainView {
}
