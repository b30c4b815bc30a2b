package core;

/**
 * The process-wide feedback setup, for callers that hold no context: the instance the
 * application made at start, or null before that.
 */
public final class FeedbackController {
    public static feedbackcore.FeedbackController getInstance() {
        return feedbackcore.FeedbackController.instance;
    }
}
