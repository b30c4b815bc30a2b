package presenter;

/** The presenter type the themed screens are typed by. */
public interface BasePresenter extends Presenter {
}
