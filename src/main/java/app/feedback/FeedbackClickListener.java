/*
 * Routes clicks on the feedback screen to one of three actions chosen by kind. All of them work on
 * the same activity state: the content and contact fields, the topic adapter and the agree
 * checkbox. The submit path validates in a fixed order and stops at the first failure, so one
 * click shows at most one toast or dialog.
 */
package app.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.dialog.DialogBuilder;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import one.drama.shorts.R;

/**
 * Kind 0 closes the screen and kind 1 validates and submits. Any other kind toggles the selected
 * state of agreeCheck.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final AdvancedFeedbackActivity activity;

    public FeedbackClickListener(AdvancedFeedbackActivity activity, int polyValue) {
        this.kind = polyValue;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int value = this.kind;
        AdvancedFeedbackActivity activity = this.activity;
        switch (value) {
            case 0:
                int NO_SELECTION = AdvancedFeedbackActivity.NO_SELECTION;
                activity.finish();
                return;
            case 1:
                String text = activity.contentEdit.getText().toString().trim();
                // The text is trimmed first, so whitespace does not count toward the 10-character
                // minimum. For example, "too short" has 9 characters and shows the toast, which is
                // formatted with the number 10.
                if (TextUtils.isEmpty(text) || text.length() < 10) {
                    Toast.makeText(activity, activity.getString(R.string.toast_too_less_feedback_content, 10), Toast.LENGTH_LONG)
                            .show();
                } else if (activity.topicAdapter.selectedTopics.isEmpty()) {
                    // This is reached only with at least 10 trimmed characters, and at least one
                    // topic must be selected in the adapter.
                    Toast.makeText(activity, activity.getString(R.string.toast_no_feedback_type_selected), Toast.LENGTH_LONG)
                            .show();
                } else if (TextUtils.isEmpty(activity.contactEdit.getText())) {
                    // An empty contact field does not block sending. The dialog lets the user pick
                    // an account (Yes, handler kind 1) or submit without a contact (No, handler
                    // kind 0).
                    DialogBuilder dialog = new DialogBuilder(activity);
                    dialog.setMessage(R.string.request_contact_mail);
                    dialog.setPositiveButton(R.string.yes, new DialogClickHandler(activity, 1));
                    dialog.setNegativeButton(R.string.no, new DialogClickHandler(activity, 0));
                    dialog.create().show();
                } else {
                    // Content and topic checks passed and a contact is present, so submission
                    // happens without a dialog.
                    activity.submit();
                }
                return;
            default:
                ImageView imageView = activity.agreeCheck;
                // The ImageView's selected state acts as the checked flag, and each click inverts
                // it.
                imageView.setSelected(!imageView.isSelected());
        }
    }
}
