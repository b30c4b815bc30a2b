package feedbackapi;

import com.welvelix.feedback.model.FeedbackTopicInfo;

/**
 * Told which feedback type the user picked on the feedback screen's type options.
 */
public interface FeedbackCallback {
    void onOptionSelected(FeedbackTopicInfo info);
}
