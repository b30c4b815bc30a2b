/*
 * Writes a received string into the feedback activity's contact field. Kind 0 then submits the
 * feedback, and any other kind only fills the field. DialogClickHandler installs a kind-0 instance
 * as the activity's account callback right after it launches the account picker.
 */
package app.feedback;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import java.util.function.Consumer;

public final class ActivityTextConsumer implements Consumer {
    public final int kind;
    public final AdvancedFeedbackActivity activity;

    public ActivityTextConsumer(AdvancedFeedbackActivity activity, int polyValue) {
        this.kind = polyValue;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int value = this.kind;
        AdvancedFeedbackActivity activity = this.activity;
        // Any argument that is neither a String nor null fails here with ClassCastException.
        String text = (String) obj;
        switch (value) {
            case 0:
                activity.contactEdit.setText(text);
                activity.submit();
                return;
            default:
                activity.contactEdit.setText(text);
        }
    }
}
