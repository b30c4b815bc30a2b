package contract;

import com.welvelix.feedback.model.FeedbackTopicInfo;

import java.util.ArrayList;

/**
 * The feedback screen as its presenter sees it: shown the feedback types with the preselected
 * ones, and told whether a submission went through.
 */
public interface IFeedbackView {
    void showFeedbackTopics(ArrayList<FeedbackTopicInfo> topics, int[] selection);

    void onSubmitResult(boolean success);
}
