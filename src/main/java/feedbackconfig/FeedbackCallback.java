package feedbackconfig;

/** The app's feedback callback: gives the feedback screens the app's lifecycle hook. */
public class FeedbackCallback {
    public final Object lifecycleHook;

    public FeedbackCallback(Object lifecycleHook) {
        this.lifecycleHook = lifecycleHook;
    }
}
