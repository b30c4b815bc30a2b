package app.feedback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.welvelix.feedback.model.FeedbackTopicInfo;
import com.welvelix.feedback.ui.activity.FeedbackActivity;

import eventapi.EventCallback;
import feedbackapi.FeedbackCallback;
import resultapi.ResultCallback;

public final class FeedbackResultListener implements ResultCallback, FeedbackCallback, EventCallback {
    public final FeedbackActivity activity;

    public FeedbackResultListener(FeedbackActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult)result;
		FeedbackActivity activity = this.activity;
		// Fill the contact field with the account picked by the user
		if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                // "authAccount" is AccountManager.KEY_ACCOUNT_NAME, the picked account's name.
                activity.contactEdit.setText(data.getStringExtra("authAccount"));
            }
        }
	}

    @Override
    public void onOptionSelected(FeedbackTopicInfo info) {
        // The picked type is what a submit sends; picking one may enable submit.
        activity.ratingHint = info == null ? null : info.typeKey;
        activity.updateSubmitState();
    }
}
