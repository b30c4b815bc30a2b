package mvp;

// A presenter with no contract of its own.
public interface MvpPresenter extends Presenter {
}
