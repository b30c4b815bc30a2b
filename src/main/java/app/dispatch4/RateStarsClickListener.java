/*
 * Handles the two clicks inside RateDialogFragment. Action 0 selects the fifth star: it unselects
 * the previous star, sets starRating to 4, plays the select animation and refreshes the button.
 * Any other action is the confirm button. It sends the user to the store page or to feedback based
 * on the rating, marks has_rated, logs the star count and dismisses the dialog.
 */
package app.dispatch4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import java.util.HashMap;

import one.drama.shorts.R;

import app.tracking.AdListenerRegistry;
import app.store.StoreLauncher;

public final class RateStarsClickListener implements View.OnClickListener {
	public final RateDialogFragment fragment;
	public final int action;
	public RateStarsClickListener(final RateDialogFragment fragment, final int action) {
		this.action = action;
		this.fragment = fragment;
	}
	@Override
	public void onClick(final View view) {
		switch (this.action) {
			case 0: {
				// resetStarImage must run before starRating changes, because it reads the old
				// value to know which star to unselect.
				this.fragment.resetStarImage();
				this.fragment.starRating = 4;
				this.fragment.rate5.setImageAssetsFolder("fiveStarSelect/");
				this.fragment.rate5.setAnimation(R.raw.five_star_select);
				this.fragment.rate5.playAnimation();
				this.fragment.updateButtonState();
				return;
			}
			default: {
				final int starRating = this.fragment.starRating;
				// A rating of 4 (five stars) opens this app's store page and 0 to 3 open feedback;
				// -1 opens neither but still marks the dialog as rated.
				if (starRating >= 4) {
					final Context context = this.fragment.getContext();
					if (context != null) {
						StoreLauncher.openAppPage(context, context.getPackageName(), null, null);
					}
				}
				else if (starRating >= 0) {
					FeedbackActivity.start(this.fragment.requireActivity(), null);
				}
				final SharedPreferences sharedPreferences = this.fragment.requireContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = null;
				if (sharedPreferences != null) {
					editor = sharedPreferences.edit();
				}
				if (editor != null) {
					editor.putBoolean("has_rated", true);
					editor.apply();
				}
				AdListenerRegistry registry = AdListenerRegistry.getInstance();
				HashMap map = new HashMap<>();
				// Logged as a one-based count, so starRating 2 logs stars=3.
				map.put("stars", this.fragment.starRating + 1);
				registry.logEvent("RateStar", map);
				this.fragment.dismissAllowingStateLoss();
				return;
			}
		}
	}
}
