package feedbackmvp;

/** The presenter of the feedback screen, as its view sees it. */
public interface FeedbackPresenterContract {
}
