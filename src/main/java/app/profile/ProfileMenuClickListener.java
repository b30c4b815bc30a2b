package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.telrazo.activities.AboutActivity;
import com.telterel.core.ui.activity.PersonalizationActivity;
import com.telrazo.activities.DramaChooseLanguageActivity;
import com.telrazo.activities.RateStarsActivity;
import com.telrazo.activities.RemoveAdsActivity;
import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telterel.core.ui.activity.DramaHistoryActivity;
import com.welvelix.feedback.ui.activity.FeedbackActivity;

import app.settings.ChoiceFormatter;
import fragments.DarkModeDialogFragment;
import one.drama.shorts.R;
import theme.NightMode;

/**
 * A row of the profile tab. Kind: 0 about, 1 remove ads, 2 history, 3 favorites, 4 dark mode,
 * 5 language, 6 personalized settings, 7 Telegram, 8 contact us, 9 rate.
 */
public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfileTabFragment fragment;
    public final int kind;

    public ProfileMenuClickListener(ProfileTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 0:
                open(context, AboutActivity.class);
                return;
            case 1:
                open(context, RemoveAdsActivity.class);
                return;
            case 2:
                open(context, DramaHistoryActivity.class);
                return;
            case 3:
                open(context, DramaFavoritesActivity.class);
                return;
            case 4:
                chooseDarkMode(context, view);
                return;
            case 5:
                open(context, DramaChooseLanguageActivity.class);
                return;
            case 6:
                open(context, PersonalizationActivity.class);
                return;
            case 7:
                // No group link is set in the app, so the row only logs the tap.
                ProfileTabFragment.logger.debug("Telegram row tapped");
                return;
            case 8:
                FeedbackActivity.start(fragment.requireActivity(), null);
                return;
            default:
                open(context, RateStarsActivity.class);
        }
    }

    private void open(Context context, Class<?> activityClass) {
        fragment.startActivity(new Intent(context, activityClass));
    }

    // Shows the dark mode chooser; the choice is stored as "dark_mode", shown on the row and applied at once.
    private void chooseDarkMode(Context context, View row) {
        fragment.getChildFragmentManager().setFragmentResultListener("request_result", fragment,
                (requestKey, result) -> {
                    int mode = result.getInt("bundle_choose_dark_mode");
                    SharedPreferences prefs = context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                    prefs.edit().putInt("dark_mode", mode).apply();
                    ((TextView) row.findViewById(R.id.tv_value)).setText(ChoiceFormatter.formatDarkMode(mode));
                    switch (mode) {
                        case 1:
                            NightMode.setDefault(1);
                            break;
                        case 2:
                            NightMode.setDefault(2);
                            break;
                        case 3:
                            NightMode.setDefault(-1);
                            break;
                        default:
                            break;
                    }
                });
        new DarkModeDialogFragment().show(fragment.getChildFragmentManager(), "DarkModeDialogFragment");
    }
}
