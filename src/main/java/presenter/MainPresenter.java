package presenter;

/** The presenter of the main screen. */
public interface MainPresenter extends BasePresenter {
}
