package handlers;

import android.view.View;

import com.telrazo.activities.VDFeedbackActivity;

/**
 * The add tile opens the image picker.
 */
public final class AddAttachmentClickHandler implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public AddAttachmentClickHandler(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.pickImages();
    }
}
