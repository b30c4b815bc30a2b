package actions;

import android.view.View;

import com.telrazo.activities.VDFeedbackActivity;

/**
 * The title bar's back icon closes the feedback screen.
 */
public final class BackClickAction implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public BackClickAction(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
