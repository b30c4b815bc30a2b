package contract;

/** The feedback screen as its presenter sees it: told whether a submission went through. */
public interface IFeedbackView {
    void onSubmitResult(boolean success);
}
