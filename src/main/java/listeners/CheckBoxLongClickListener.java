package listeners;

import android.util.Log;
import android.view.View;

import com.telrazo.activities.VDFeedbackActivity;

import log.Logger;
import one.drama.shorts.R;

/**
 * A long press on the anonymous box turns on verbose logging for the feedback to carry; the box
 * label then says so.
 */
public final class CheckBoxLongClickListener implements View.OnLongClickListener {
    public final VDFeedbackActivity activity;

    public CheckBoxLongClickListener(VDFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Logger.setLevel(Log.VERBOSE);
        activity.getAnonymousCheckBox().setText(R.string.feedback_anonymous_debug);
        return true;
    }
}
