/*
 * Handles the buttons of FeedbackActivity, with action choosing the branch. Action 0 opens image
 * picking, 1 gathers the form fields into a t_2 request and submits it through the presenter, 2
 * opens a Google account chooser when Play Services are available, and any other value closes the
 * activity. The first three branches hide the keyboard after acting.
 */
package app.feedback;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.media3.exoplayer.source.t_2;

import com.google.android.gms.common.GoogleApiAvailability;
import com.welvelix.feedback.model.FeedbackParam;
import com.welvelix.feedback.ui.activity.FeedbackActivity;
import com.welvelix.feedback.ui.presenter.FeedbackPresenter;

import feedbackmvp.FeedbackPresenterContract;

import java.util.ArrayList;

import one.drama.shorts.R;

public final class FeedbackClickListener2 implements View.OnClickListener {
    public final FeedbackActivity activity;
    /**
     * 0 pick images, 1 submit, 2 choose account, anything else finishes the activity.
     */
    public final int action;
    public FeedbackClickListener2(FeedbackActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
		switch (action){
			case 0:
				activity.pickImages();
				activity.hideKeyboard();
				break;
            case 1:
                FeedbackPresenterContract submitter = (FeedbackPresenterContract)(activity.presenterDelegate.getPresenter());
                // The feedback type chosen through FeedbackResultListener.onOptionSelected becomes
                // the request's only constructor value, in a one-element array.
                String[] ratings = new String[]{activity.ratingHint};
                // Trimmed, so whitespace-only content or contact becomes empty.
                String content = activity.contentEdit.getText().toString().trim();
                String contact = activity.contactEdit.getText().toString().trim();
                boolean uploadLogs = activity.uploadLogsCheck.isChecked();
                // getRating returns a float and the cast drops the fraction, e.g. 3.5 becomes 3.
                int rating = (int)activity.ratingBar.getRating();
                ArrayList imageUris = activity.selectedImages;
                FeedbackParam param = activity.param;
                // Title, content and extras come from the launch parameters when they exist and
                // are null otherwise.
                String defTitle = param == null ? null : param.title;
                String defContent = param == null ? null : param.content;
                Bundle extra = param == null ? null : param.extras;
                t_2 request = new t_2(ratings);
                request.d = content;
				request.e = imageUris;
				request.f = contact;
				request.a = uploadLogs;
				request.g = defTitle;
				request.b_4 = rating;
				request.h = defContent;
				request.i = extra;
				((FeedbackPresenter)submitter).submitFeedback(request);
				activity.hideKeyboard();
				break;
			case 2:
				GoogleApiAvailability api = GoogleApiAvailability.getInstance();
				String[] accountTypes = new String[]{"com.google", "com.google.android.legacyimap"};
				int result = api.isGooglePlayServicesAvailable(activity.getApplicationContext());
				// Let the user pick a Google account as contact when Play Services are available
				if (result == 0) {
					Intent intent = AccountManager.newChooseAccountIntent(null, null, accountTypes, activity.getString(R.string.text_permission_explain_request_account), null, null, null);
					// The chooser returns the picked account name in the authAccount extra, the
					// key FeedbackResultListener reads into the contact field.
					activity.pickImageLauncher.launch(intent, null);
				}
				// Runs whether or not the chooser was launched.
				activity.updateSubmitState();
                activity.hideKeyboard();
				break;
			default:
                activity.finish();
                return;
		}
	}
}
