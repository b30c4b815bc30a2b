package contract;

/** The presenter of the feedback screen. */
public interface IFeedbackPresenter extends presenter.BasePresenter {
}
