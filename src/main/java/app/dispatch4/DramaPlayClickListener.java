/*
 * Handles the two buttons on the drama play screen, chosen by the action code. Code 0 opens a
 * details sheet for the current drama, passing the ShortPlay data when the item carries one along
 * with the episode now playing, and registers a listener for the sheet's on_episode_click result.
 * Any other code leaves immersive mode: it shows the title, button, resolution, speed and dub
 * controls again, hides the stop-immersive icon and asks the insets controller for the running
 * platform version to show type 1.
 */
package app.dispatch4;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telrazo.activities.DramaPlayActivity;

import app.bridge.BridgeWrapper;
import app.model.DramaItem;
import app.drama.ui.DramaDetailsSheet;

import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;

public final class DramaPlayClickListener implements View.OnClickListener {
    public final DramaPlayActivity activity;
    public final DramaItem item;
    public final int action;

    public DramaPlayClickListener(final DramaPlayActivity activity, final DramaItem item, final int action) {
        this.action = action;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final int currentEpisode = activity.currentEpisode;
                final DramaDetailsSheet dramaDetailsSheet = new DramaDetailsSheet();
                dramaDetailsSheet.drama = item;
                Bundle arguments = new Bundle();
                Object k = item.getData();
                // Items whose data is not a ShortPlay get no short_play argument, but the playing
                // index is always passed.
                if (k instanceof ShortPlay) {
                    arguments.putParcelable("short_play", (ShortPlay) k);
                }
                arguments.putInt("curr_playing_index", currentEpisode);
                dramaDetailsSheet.setArguments(arguments);
                // The listener is bound to the activity as lifecycle owner, so results posted
                // under on_episode_click reach it only while the activity is at least started.
                activity.getSupportFragmentManager().setFragmentResultListener("on_episode_click", activity, new DramaPlayResultListener(activity, 0));
                dramaDetailsSheet.showDialog(activity, "drama_details_fragment");
                break;
            }
            default: {
                // Nothing changes unless the activity has a detail fragment, an inline session or
                // a view pager.
                if (activity.getDetailFragment() != null || activity.inlineSession != null || activity.viewPager != null) {
                    activity.isImmersive = false;
                    activity.titleArea.setVisibility(View.VISIBLE);
                    activity.buttonArea.setVisibility(View.VISIBLE);
                    // The resolution control is shown only for ShortPlay items.
                    if (item != null && item.getData() instanceof ShortPlay) {
                        activity.resolutionView.setVisibility(View.VISIBLE);
                    }
                    View dubToggle = activity.pangleDubToggleView;
                    // The dub toggle stays hidden when its view is absent or the toggle is
                    // disabled.
                    if (dubToggle != null && activity.dubToggleEnabled && !activity.isImmersive) {
                        dubToggle.setVisibility(View.VISIBLE);
                    }
                    activity.stopImmersiveIcon.setVisibility(View.GONE);
                    activity.playSpeedView.setVisibility(View.VISIBLE);

                    Window window = activity.getWindow();
                    BridgeWrapper bridge = new BridgeWrapper(activity.getWindow().getDecorView());
                    int sdk = Build.VERSION.SDK_INT;
                    // Pick the insets controller for the running platform version
                    (sdk >= 35 ? new InsetsControllerApi35(window, bridge)
                            : sdk >= 30 ? new InsetsControllerApi30(window, bridge)
                            : new InsetsControllerLegacy(window, bridge)).show(1);

                    activity.topBarMask.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
