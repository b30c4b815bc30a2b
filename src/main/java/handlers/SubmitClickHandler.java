package handlers;

import android.view.View;

import com.telrazo.activities.VDFeedbackActivity;
import com.welvelix.feedback.model.FeedbackTopicInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import common.BackgroundExecutor;
import common.MainThreadPoster;
import helper.FeedbackHelper;
import one.drama.shorts.R;

/**
 * Sends the feedback form to the feedback server off the main thread, with a progress dialog
 * meanwhile, and reports the outcome to the screen. Without a feedback setup it fails.
 */
public final class SubmitClickHandler implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public SubmitClickHandler(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        JSONObject feedback = new JSONObject();
        try {
            feedback.put("content", activity.getContentEditText().getText().toString().trim());
            feedback.put("contact", activity.getContactEditText().getText().toString().trim());
            feedback.put("anonymous", activity.getAnonymousCheckBox().isChecked());
            FeedbackTopicInfo type = activity.getFeedbackTypeView().getSelectedFeedbackTypeInfo();
            if (type != null) {
                feedback.put("type", type.typeKey);
            }
            JSONArray files = new JSONArray();
            for (File file : FeedbackHelper.getInstance(activity).attachments) {
                files.put(file.getName());
            }
            feedback.put("attachments", files);
        } catch (JSONException e) {
            activity.onFeedbackResult(false);
            return;
        }
        activity.showProgressDialog(activity.getString(R.string.feedback));
        BackgroundExecutor.EXECUTOR.execute(() -> {
            feedbackcore.FeedbackController controller = core.FeedbackController.getInstance();
            boolean success = controller != null && controller.submit(feedback);
            MainThreadPoster.post(() -> {
                if (success) {
                    activity.recordSubmitTime();
                }
                activity.onFeedbackResult(success);
            });
        });
    }
}
