package actions;

import android.view.View;

import com.telrazo.activities.VDFeedbackActivity;

/**
 * The account button fills the contact field from a picked Google account.
 */
public final class AccountClickAction implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public AccountClickAction(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.pickGoogleAccount();
    }
}
