package binding;

/** The presenter of a screen that only binds its views. */
public interface ActivityBinding extends presenter.BasePresenter {
}
