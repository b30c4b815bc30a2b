/*
 * Handles the two buttons of the contact-request dialog built by FeedbackClickListener. Kind 0,
 * the No button, submits without contact details. Any other kind, the Yes button, opens the
 * account picker and sets things up so that the picked account fills the contact field and then
 * submits.
 */
package app.feedback;

import android.content.DialogInterface;

import com.google.android.gms.common.AccountPicker;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import java.util.Collections;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final AdvancedFeedbackActivity activity;

    public DialogClickHandler(AdvancedFeedbackActivity activity, int polyValue) {
        this.kind = polyValue;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = this.kind;
        AdvancedFeedbackActivity activity = this.activity;
        switch (value) {
            case 0:
                int NO_SELECTION = AdvancedFeedbackActivity.NO_SELECTION;
                activity.submit();
                return;
            default:
                int NO_SELECTION2 = AdvancedFeedbackActivity.NO_SELECTION;
                // Request code 32 tags this picker result, and only accounts of type com.google
                // are listed.
                activity.startActivityForResult(AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder()
                        .setAllowableAccountsTypes(Collections.singletonList("com.google")).build()), 32);
                // A kind-0 ActivityTextConsumer both fills the contact field with the text it
                // receives and submits, so choosing an account completes the submission.
                activity.authAccountCallback = new ActivityTextConsumer(activity, 0);
        }
    }
}
