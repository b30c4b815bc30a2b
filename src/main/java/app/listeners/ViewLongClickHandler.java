/*
 * Long-press handler whose kind selects both the target's type and the action. The actions are
 * opening the developer panel, 2x fast-forward in three player screens, copying a drama id and
 * entering edit mode in the favorites list. Returning true consumes the press; the id copy and
 * preview-mode players return false, and the BrowserActivity case returns whatever its helper
 * decides.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads4.TaggedHolder;
import app.bundle.BundleUtils;
import app.drama.player.DramaPlayerView;
import app.drama.player.PlayerDelegate;
import app.drama.ui.DramaDetailsSheet;
import app.drama.ui.IxdaTraWrapperFragment;
import app.playback2.PlayerSession;
import app.ixdatra.adapter.FavoritesAdapter;
import app.ixdatra.adapter.ThumbnailViewHolder;

import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telrazo.activities.DeveloperActivity;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.view.FastForwardAnimation;
import com.welvelix.framework.ui.activity.BaseAboutActivity;

import java.util.ArrayList;

import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

import one.drama.shorts.R;

public final class ViewLongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public ViewLongClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                BaseAboutActivity activity = (BaseAboutActivity) target;
                SharedPreferences preferences = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                // The developer screen opens directly only once developer_door_opened is set;
                // otherwise the OpenDoorDialog is shown first, and missing preferences count as
                // not opened.
                if (preferences != null && preferences.getBoolean("developer_door_opened", false)) {
                    activity.startActivity(new Intent(activity, DeveloperActivity.class));
                } else {
                    new BaseAboutActivity.OpenDoorDialog().show(activity.getSupportFragmentManager(), "developerPanelConfirmDialog");
                }
                return true;
            case 1:
                DramaPlayActivity activity1 = (DramaPlayActivity) target;
                // Fast-forward applies only while a detail fragment exists. A paused video is
                // resumed, and the title, buttons, speed, resolution and optional dub toggle are
                // hidden before the speed is set to 2x.
                if (activity1.getDetailFragment() != null) {
                    if (activity1.videoPaused) {
                        activity1.resumeVideo();
                    }
                    activity1.titleArea.setVisibility(View.GONE);
                    activity1.buttonArea.setVisibility(View.GONE);
                    activity1.playSpeedView.setVisibility(View.GONE);
                    activity1.resolutionView.setVisibility(View.GONE);
                    View pangleDubView = activity1.pangleDubToggleView;
                    if (pangleDubView != null) {
                        pangleDubView.setVisibility(View.GONE);
                    }
                    activity1.getDetailFragment().setVideoSpeed(2.0f);
                    activity1.fastForwardAnimation.setVisibility(View.VISIBLE);
                    FastForwardAnimation fastForwardAnimation = activity1.fastForwardAnimation;
                    // Queues the animation's hideRunnable on its own handler right after making it
                    // visible.
                    fastForwardAnimation.handler.post(fastForwardAnimation.hideRunnable);
                }
                return true;
            case 2:
                return BrowserActivity.a((BrowserActivity) target, v);
            case 3:
                DramaDetailsSheet sheet = (DramaDetailsSheet) target;
                // The drama id is copied under the clipboard label drama_shorts_id, and the toast
                // shows the id followed by a fixed message; breaking out returns false, so the
                // press is not consumed.
                ClipboardManager clipboard = (ClipboardManager) sheet.requireContext().getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText("drama_shorts_id", sheet.drama.getId());
                Toast.makeText(sheet.requireContext(), "id: " + sheet.drama.getId() + " \u5df2\u590d\u5236\u5230\u526a\u8d34\u677f", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);
                break;
            case 4:
                IxdaTraWrapperFragment wrapper = (IxdaTraWrapperFragment) target;
                // In IxdaTra mode the gesture needs a detail fragment, otherwise a player session;
                // without it nothing changes, but the press is still consumed.
                boolean isDetailActive = wrapper.isIxdaTraMode() ? wrapper.getDetailFragment() != null : wrapper.playerSession != null;
                if (isDetailActive) {
                    // Publishes event_type=hide_search as the fragment_result to the parent
                    // fragment manager, then hides the root container and applies 2x speed.
                    Bundle resultData = BundleUtils.of("event_type", "hide_search");
                    wrapper.getParentFragmentManager().setFragmentResult("fragment_result", resultData);
                    wrapper.rootContainer.setVisibility(View.GONE);
                    wrapper.isTransitioning = true;
                    wrapper.applyPlaybackSpeed(2.0f);
                    // hasStartedPlayback is consumed here: playback resumes once and the flag is
                    // cleared.
                    if (wrapper.hasStartedPlayback) {
                        wrapper.resumePlay();
                        wrapper.hasStartedPlayback = false;
                    }
                    wrapper.fastForwardAnimation.setVisibility(View.VISIBLE);
                    FastForwardAnimation fastForwardAnimation2 = wrapper.fastForwardAnimation;
                    fastForwardAnimation2.handler.post(fastForwardAnimation2.hideRunnable);
                }
                return true;
            case 5:
                ThumbnailViewHolder holder = (ThumbnailViewHolder) target;
                FavoritesAdapter adapter = (FavoritesAdapter) holder.getBindingAdapter();
                if (adapter != null) {
                    int position = holder.getItemPosition();
                    // The first long press enters edit mode with this item selected; once already
                    // in edit mode, a press changes nothing but is still consumed.
                    if (!adapter.isInEditMode) {
                        adapter.selectItem(position);
                        adapter.isInEditMode = true;
                        // Rebinds all rows with the payload_check payload, so the adapter receives
                        // a partial-update payload instead of a full rebind.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "payload_check");
                        if (adapter.host != null) {
                            ((DramaFavoritesActivity) adapter.host.delegate).onEnterEditMode();
                        }
                        if (adapter.host != null) {
                            DramaFavoritesActivity activity2 = (DramaFavoritesActivity) adapter.host.delegate;
                            activity2.selectAllIcon.setVisibility(View.VISIBLE);
                            activity2.normalBar.setVisibility(View.GONE);
                            activity2.editBar.setVisibility(View.VISIBLE);
                            // The count text starts at 1 because exactly one item has just been
                            // selected.
                            activity2.selectedCountText.setText(activity2.getString(R.string.dr_selected_count, 1));
                            activity2.deleteButton.setVisibility(View.VISIBLE);
                            FavoritesAdapter favoritesAdapter = activity2.favoritesAdapter;
                            ArrayList arrayList = favoritesAdapter.items;
                            if (arrayList != null) {
                                int size = arrayList.size();
                                int selectedCount;
                                // selectedItems is read under selectionLock; when every item is
                                // selected, for example in a one-item list, the select-all icon
                                // shows as selected.
                                synchronized (favoritesAdapter.selectionLock) {
                                    selectedCount = favoritesAdapter.selectedItems.size();
                                }
                                if (size == selectedCount) {
                                    ((ImageView) activity2.selectAllIcon).setImageResource(R.drawable.dr_icon_selected);
                                }
                            }
                            activity2.deleteButton.setEnabled(true);
                        }
                    }
                }
                return true;
            default:
                DramaPlayerView playerView = (DramaPlayerView) target;
                // In preview mode the press is not consumed and playback is left unchanged.
                if (playerView.previewMode) {
                    return false;
                }
                playerView.loaded = true;
                FastForwardAnimation fastForwardView = playerView.fastForwardView;
                fastForwardView.setVisibility(View.VISIBLE);
                fastForwardView.handler.post(fastForwardView.hideRunnable);
                PlayerDelegate delegate = playerView.delegate;
                if (delegate != null) {
                    // The delegate's TaggedHolder value is the PlayerSession; volume is locked,
                    // speed is set to 2x and playback is resumed.
                    PlayerSession playerSession = (PlayerSession) ((TaggedHolder) delegate).value;
                    playerSession.volumeLocked = true;
                    playerSession.engine.player.setSpeed(2.0f);
                    playerSession.resume();
                }
                return true;
        }
        return false;
    }
}
