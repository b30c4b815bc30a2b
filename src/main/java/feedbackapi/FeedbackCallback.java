package feedbackapi;

/**
 * Marker of the feedback screen's result role.
 */
public interface FeedbackCallback {
}
