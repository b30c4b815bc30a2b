package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telrazo.activities.VDFeedbackActivity;

/**
 * The keyboard's next key moves from the content field to the contact field.
 */
public final class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final VDFeedbackActivity activity;

    public FeedbackEditorActionListener(VDFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT && v == activity.getContentEditText()) {
            activity.getContactEditText().requestFocus();
            return true;
        }
        return false;
    }
}
