package handlers;

import com.telrazo.activities.VDFeedbackActivity;
import com.welvelix.feedback.model.FeedbackTopicInfo;
import com.welvelix.feedback.ui.view.FeedbackTypeView;

/**
 * Choosing a feedback type re-checks whether the form can be sent.
 */
public final class OptionSelectedHandler implements FeedbackTypeView.OnOptionSelectedListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public OptionSelectedHandler(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onOptionSelected(int position, FeedbackTopicInfo info) {
        activity.updateSubmitButtonState();
    }
}
