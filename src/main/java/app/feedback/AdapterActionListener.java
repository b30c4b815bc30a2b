package app.feedback;

import android.view.View;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

/**
 * Click on an action slot of a content adapter. Kind 0 is the image list's trailing "add image"
 * slot: it opens the feedback screen's image picker.
 */
public final class AdapterActionListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int kind;

    public AdapterActionListener(ContentAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((AdvancedFeedbackActivity) adapter.host).pickImages();
        }
    }
}
