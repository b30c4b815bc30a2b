/*
 * Serves several player controls, chosen by action. Action 0 opens the speed dialog. Actions 1 and
 * unknown values toggle the bottom description. Action 2 toggles the favorite state, 3 toggles
 * pause and resume, 4 reports an all-episodes click, and 5 and 6 enter and exit immersive mode.
 * The host is notified through setFragmentResult on "fragment_result" with an event_type key, so
 * the parent must listen under that key.
 */
package app.drama.ui;

import android.os.Bundle;
import android.view.View;

import app.analytics.FirebaseLogger;
import app.bundles.BundleUtils;
import app.support2.CommonUtils;

import java.util.HashMap;

import one.drama.shorts.R;

/**
 * Click listener for the player controls; {@code action} selects the clicked control.
 */
public final class PlayerControlClickListener implements View.OnClickListener {

    public final IxdaTraWrapperFragment fragment;
    public final int action;

    public PlayerControlClickListener(IxdaTraWrapperFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Bundle paramsClick = new Bundle();
                PlaySpeedDialogFragment dialogFragment = new PlaySpeedDialogFragment();
                // The dialog receives an empty arguments bundle and is shown in the child fragment
                // manager under the tag "play_speed".
                dialogFragment.setArguments(paramsClick);
                dialogFragment.show(fragment.getChildFragmentManager(), "play_speed");
                break;

            case 1:
                fragment.toggleBottomDesc();
                break;

            case 2:
                CommonUtils.pulseView(fragment.favoriteIcon);
                // Here isPausedByUser holds the favorite state. It flips before the icon and the
                // events are updated, so both reflect the new value.
                fragment.isPausedByUser = !fragment.isPausedByUser;
                if (fragment.isPausedByUser) {
                    fragment.favoriteIcon.setImageResource(R.drawable.dr_icon_favorite_highlight);
                } else {
                    fragment.favoriteIcon.setImageResource(R.drawable.dr_icon_favorite);
                }
                // The add_to_favorite analytics event is logged only when the drama is favorited.
                // The fragment result below is sent in both directions, carrying is_favorite.
                if (fragment.isPausedByUser) {
                    HashMap map = new HashMap<>();
                    map.put("drama_id", fragment.dramaData.getId());
                    FirebaseLogger.getInstance().logEvent("add_to_favorite", map);
                }
                Bundle paramsFavorite = BundleUtils.create("event_type", "set_favorite");
                paramsFavorite.putString("drama_id", fragment.dramaData.getId());
                paramsFavorite.putBoolean("is_favorite", fragment.isPausedByUser);
                fragment.getParentFragmentManager().setFragmentResult("fragment_result", paramsFavorite);
                break;

            case 3:
                // Toggles between resuming and pausing playback
                if (fragment.hasStartedPlayback) {
                    fragment.resumePlay();
                    fragment.hasStartedPlayback = false;
                } else {
                    fragment.pausePlay();
                    fragment.hasStartedPlayback = true;
                }
                break;


            case 4:
                Bundle paramsAllEpisodes = new Bundle();
                paramsAllEpisodes.putString("event_type", "click_all_episodes");
                fragment.getParentFragmentManager().setFragmentResult("fragment_result", paramsAllEpisodes);
                break;

            case 5:
                fragment.enterImmersive();
                Bundle paramsImmersive = new Bundle();
                paramsImmersive.putString("event_type", "enter_immersive");
                fragment.getParentFragmentManager().setFragmentResult("fragment_result", paramsImmersive);
                break;
            case 6:
                fragment.exitImmersive();
                Bundle paramsExitImmersive = new Bundle();
                paramsExitImmersive.putString("event_type", "exit_immersive");
                fragment.getParentFragmentManager().setFragmentResult("fragment_result", paramsExitImmersive);
                break;

            // Unknown actions behave like action 1.
            default:
                fragment.toggleBottomDesc();
                break;
        }
    }
}
