package mvp;

// A presenter of a screen.
public interface Presenter extends presenter.BasePresenter {
}
