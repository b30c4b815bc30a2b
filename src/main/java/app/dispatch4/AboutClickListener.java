/*
 * Handles clicks on the about screen, with the action code fixed at construction: codes 0 and 1
 * both close the activity, and any other code opens the privacy policy screen on top of it.
 */
package app.dispatch4;

import android.content.Intent;
import android.view.View;

import com.telrazo.activities.AboutActivity;
import com.telrazo.activities.PrivacyPolicyActivity;

public final class AboutClickListener implements View.OnClickListener {
	public final AboutActivity activity;
	public final int action;
	public AboutClickListener(final AboutActivity activity, final int action) {
		this.action = action;
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		switch (this.action) {
			case 0: {
				this.activity.finish();
				return;
			}
			case 1: {
				this.activity.finish();
				return;
			}
			default: {
				this.activity.startActivity(new Intent(this.activity, PrivacyPolicyActivity.class));
				return;
			}
		}
	}
}
