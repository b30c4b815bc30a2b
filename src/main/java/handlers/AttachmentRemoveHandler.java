package handlers;

import android.view.View;

import com.telrazo.activities.VDFeedbackActivity;

import java.io.File;

import helper.FeedbackHelper;

/**
 * Removes the attachment whose File is the view's tag and redraws the attachments.
 */
public final class AttachmentRemoveHandler implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public AttachmentRemoveHandler(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        File file = (File) v.getTag();
        FeedbackHelper helper = FeedbackHelper.getInstance(activity);
        helper.attachments.remove(file);
        activity.showAttachments(helper.attachments);
    }
}
