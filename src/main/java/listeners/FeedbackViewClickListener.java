package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telrazo.activities.VDFeedbackActivity;

/**
 * A tap anywhere on the feedback text area puts the cursor in the content field and opens the
 * keyboard.
 */
public final class FeedbackViewClickListener implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public FeedbackViewClickListener(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.getContentEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.getContentEditText(), 0);
        }
    }
}
