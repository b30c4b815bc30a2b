/*
 * Handles clicks for many unrelated screens in one listener class. The action code fixed at
 * construction picks a branch, and that branch casts target to the type it expects, so a
 * mismatched pair throws ClassCastException on click. The branches cover the ad-countdown purchase
 * button, dialog dismissal and activity finishing, list taps that start drama playback (one of
 * them behind an interstitial ad), favourites multi-selection, the personalization category limit,
 * ranking tab switching, clearing search history, and Media3 audio and text track settings. Codes
 * outside 0 to 28 reach the default, which drives the player overflow animations. The second
 * constructor always builds action 12.
 */
package app.drama.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ixdatra.adapter.CategoryViewHolder;
import app.ixdatra.adapter.CategoryViewHolder2;
import app.ixdatra.adapter.FavoritesAdapter;
import adapter.ProfileViewHolder;
import app.ixdatra.adapter.RankingAdapter;
import app.ixdatra.adapter.RankingViewHolder;
import adapter.RankingsSection;
import app.ixdatra.adapter.SearchResultViewHolder;
import app.ixdatra.adapter.SearchSuggestionAdapter;
import app.ixdatra.adapter.ShortsViewHolder;
import app.ixdatra.adapter.ThumbnailViewHolder;
import ads.director.InterstitialAdController;
import app.ads4.AdLoader;
import analytics.Analytics;
import app.push.SwitchingCallback;
import com.chartboost.sdk.impl.g9_2;
import com.chartboost.sdk.impl.ql_2;
import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telterel.core.ui.activity.DramaHistoryActivity;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telterel.core.ui.activity.PersonalizationActivity;
import com.inmobi.media.C3;
import com.inmobi.media.Em;
import com.inmobi.media.Fm;
import com.inmobi.media.O3;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.activities.PurchaseLicenseActivity;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.permissionguide.view.CommonGuideBottomDialogView;
import com.welvelix.common.ui.torvetor.ThinkToggleButton;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.LicenseDebugActivity;
import controller.DramaRankingsController;
import controls.ControlsViewHolder;
import download.DownloadManager;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import app.adapter2.DelegatingAdapter;
import media.PlayerBase;
import app.model.CategoryFilterItem;
import app.model.DramaItem;
import app.model.RankingItem;
import app.model.RankingItemWithViews;
import model.RankingType;
import model.TitleItem;
import player.ui.OptionsAdapter;
import player.ui.TrackNameAdapter;
import collect.PermissionLogger;
import player.MediaPlayerHandle;
import playerui.SpeedSettingsPopup;
import playerui.TrackSelectionHolder;
import playerui.TrackSelectionOption;
import app.profile.ProfileTabFragment;
import app.dialog.CouponDialogFragment;
import app.dialog.RequestNotificationDialogFragment;
import rankings.TabSelectionCallback;
import rx.r_2;
import alrolix.TelteRelListFragment;
import alrolix.PlayCallback;
import app.dispatch4.MultiTypeAdapter;
import app.torvetor.item.ItemClickListener;
import app.torvetor.item.TorveTorItemView;
import app.torvetor.item.ToggleButtonListener;
import app.torvetor.item.ToggleItemView;
import app.torvetor.item.ToggleListener;
import titlebar.ProfileClickHandler;
import titlebar.ProfileClickSource;
import app.ads.view.TaggedHolder;
import app.lifecycle.AppLogger2;

import java.util.ArrayList;
import java.util.Iterator;

import one.drama.shorts.R;

/**
 * Click listener shared by many views; {@code action} selects which handler runs for {@code target}.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Typed as Object because its real class depends on action; each branch of onClick does the
     * cast.
     */
    public final Object target;
    public final int action;

    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AdCountDownDialogFragment dialog = (AdCountDownDialogFragment) this.target;
                int requestType = AdCountDownDialogFragment.REQUEST_TYPE;
                // A running countdown is paused before the purchase screen opens; nothing in this
                // branch resumes it.
                ValueAnimator valueAnimator = dialog.countDownAnimator;
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    dialog.countDownAnimator.pause();
                }
                Intent intent2 = new Intent(dialog.requireActivity(), PurchaseLicenseActivity.class);
                intent2.putExtra("purchase_scene", "AdCountDownDialog");
                Bundle arguments = dialog.getArguments();
                // The event parameters are forwarded only when present and non-empty; missing
                // arguments or an empty bundle leave the extra off the intent.
                Bundle eventParams = arguments != null ? arguments.getBundle("purchase_event_parameters") : null;
                if (eventParams != null && !eventParams.isEmpty()) {
                    intent2.putExtra("purchase_event_parameters", eventParams);
                }
                dialog.requireActivity().startActivity(intent2);
                return;
            case 1:
                ((DownloadManager) this.target).handleClick();
                return;
            case 2:
                LicenseDebugActivity activity = (LicenseDebugActivity) this.target;
                int licenseFlags = LicenseDebugActivity.NO_FLAGS;
                activity.finish();
                return;
            case 3:
                C3.a((C3) this.target, view);
                return;
            case 4:
                Em.a((Fm) this.target, view);
                return;
            case 5:
                O3.a((O3) this.target, view);
                return;
            case 6:
                ((CouponDialogFragment) this.target).dismiss();
                return;
            case 7:
                RequestNotificationDialogFragment notificationDialogFragment = (RequestNotificationDialogFragment) this.target;
                // The flag is set before dismiss is called, so it is already true when the dialog
                // closes.
                notificationDialogFragment.turnOn = true;
                notificationDialogFragment.dismiss();
                return;
            case 8:
                CommonAnimGuideEnableDialogActivity dialogActivity = (CommonAnimGuideEnableDialogActivity) this.target;
                dialogActivity.finish();
                return;
            case 9:
                PermissionRequestAutoCloseActivity autoCloseActivity = (PermissionRequestAutoCloseActivity) this.target;
                PermissionLogger permissionLogger = PermissionRequestAutoCloseActivity.permissionTypes;
                autoCloseActivity.finish();
                return;
            case 10:
                TorveTorItemView torveTorItemView = (TorveTorItemView) this.target;
                ItemClickListener clickListener = torveTorItemView.itemClickListener;
                // Without an item listener the click does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(torveTorItemView.getPosition(), torveTorItemView.getId());
                    return;
                }
                return;
            case 11:
                ThinkToggleButton thinkToggleButton = (ThinkToggleButton) this.target;
                // The button's listener leads through a TaggedHolder to its ToggleItemView, whose
                // toggleListener can refuse the toggle. With no button listener or no toggle
                // listener, the toggle goes ahead.
                ToggleButtonListener toggleButtonListener = (ToggleButtonListener) thinkToggleButton.listener;
                if (toggleButtonListener != null) {
                    ToggleItemView toggleItemView = (ToggleItemView) ((TaggedHolder) toggleButtonListener).target;
                    ToggleListener toggleListener = toggleItemView.toggleListener;
                    boolean allowed;
                    if (toggleListener != null) {
                        toggleItemView.getPosition();
                        // The listener gets the current checked state before the flip; returning
                        // false leaves the button unchanged.
                        allowed = toggleListener.shouldToggle(toggleItemView.getId(), thinkToggleButton.checked);
                    } else {
                        allowed = true;
                    }
                    if (!allowed) {
                        return;
                    }
                }
                // Flips the state: a checked button is turned off and an unchecked one on, both
                // called with true.
                if (thinkToggleButton.checked) {
                    thinkToggleButton.setOff(true);
                    return;
                } else {
                    thinkToggleButton.setOn(true);
                    return;
                }
            case 12:
                ProfileClickHandler profileClickHandler = (ProfileClickHandler) this.target;
                AppLogger2 titleBarLogger = TitleBar.logger;
                // Profile clicks go straight to the handler with the clicked view.
                profileClickHandler.handleClick(view);
                return;
            case 13:
                Runnable runnable = (Runnable) this.target;
                AppLogger2 guideLogger = CommonGuideBottomDialogView.logger;
                // Runs the supplied runnable on the main thread, inside this click.
                runnable.run();
                return;
            case 14:
                g9_2.a((g9_2) this.target, view);
                return;
            case 15:
                ql_2.a((ql_2) this.target, view);
                return;
            case 16:
                DramaHistoryActivity historyActivity = (DramaHistoryActivity) this.target;
                historyActivity.finish();
                return;
            case 17:
                SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) this.target;
                DramaSearchActivity searchActivity = searchResultViewHolder.adapter.activity;
                // Nothing happens without an activity. Otherwise the player starts first and the
                // current keyword is then saved to search history.
                if (searchActivity != null) {
                    int bindingAdapterPosition = searchResultViewHolder.getBindingAdapterPosition();
                    Analytics.instance.getClass();
                    // The holder's adapter position indexes the activity's brief result list, so
                    // the holder must belong to that list.
                    DramaItem dramaItem = (DramaItem) searchActivity.briefResultAdapter.items.get(bindingAdapterPosition);
                    // Starts playback with source "user_search".
                    DramaPlayActivity.startWithDrama(searchActivity, dramaItem, "user_search");
                    DramaSearchActivity.saveSearchHistory(searchActivity, searchActivity.keyword);
                    return;
                }
                return;
            case 18:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) this.target;
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) thumbnailViewHolder.getBindingAdapter();
                if (favoritesAdapter != null) {
                    int adapterPosition = thumbnailViewHolder.getItemPosition();
                    // In edit mode a tap toggles the item's selection and rebinds that row;
                    // outside edit mode it opens the drama.
                    if (favoritesAdapter.isEditMode) {
                        String dramaId = ((DramaItem) favoritesAdapter.dramas.get(adapterPosition)).getId();
                        boolean isSelected = false;
                        // Membership is read under the selection lock, the same lock used when
                        // entries are removed below.
                        synchronized (favoritesAdapter.selectionLock) {
                            isSelected = favoritesAdapter.selectedIds.contains(dramaId);
                        }
                        if (isSelected) {
                            String removedId = ((DramaItem) favoritesAdapter.dramas.get(adapterPosition)).getId();
                            // The id, drama, position and item entries are removed together so the
                            // selection collections stay in step.
                            synchronized (favoritesAdapter.selectionLock) {
                                favoritesAdapter.selectedIds.remove(removedId);
                                favoritesAdapter.selectedDramas.remove(removedId);
                                favoritesAdapter.selectedPositions.remove(Integer.valueOf(adapterPosition));
                                favoritesAdapter.selectedItems.remove(favoritesAdapter.dramas.get(adapterPosition));
                            }
                            // The activity is told about the change here only for a deselection; a
                            // new selection goes through selectItem instead.
                            SwitchingCallback selectionListener = favoritesAdapter.selectionListener;
                            if (selectionListener != null) {
                                DramaFavoritesActivity favoritesActivity = (DramaFavoritesActivity) selectionListener.payload;
                                favoritesActivity.onSelectionChanged();
                            }
                        } else {
                            favoritesAdapter.selectItem(adapterPosition);
                        }
                        // Turns the data position into an adapter position when extra items are
                        // present. For example, data position 3 with one extra item counted before
                        // position 4 notifies adapter item 4; with no extra items it notifies 3.
                        int headerOffset = favoritesAdapter.extraItemCount != 0 && favoritesAdapter.extraItemStart >= 0 ? favoritesAdapter.countExtraItemsBefore(adapterPosition + 1) + adapterPosition : adapterPosition;
                        // The "payload_check" payload asks for a partial rebind of the check
                        // state, not a full rebind of the row.
                        favoritesAdapter.notifyItemChanged(headerOffset, "payload_check");
                        StringBuilder sb = new StringBuilder("onBindDataViewHolder: isSelected = ");
                        String checkedId = ((DramaItem) favoritesAdapter.dramas.get(adapterPosition)).getId();
                        // Selection is read again under the lock after the change, only for the
                        // log line below.
                        synchronized (favoritesAdapter.selectionLock) {
                            isSelected = favoritesAdapter.selectedIds.contains(checkedId);
                        }
                        sb.append(isSelected);
                        Log.d("DRFavoritesAdapter", sb.toString());
                        return;
                    }
                    DelegatingAdapter delegatingAdapter = favoritesAdapter.itemClickListener;
                    if (delegatingAdapter != null) {
                        DramaFavoritesActivity favoritesActivity = (DramaFavoritesActivity) delegatingAdapter.delegate;
                        FavoritesAdapter favoritesAdapter2 = favoritesActivity.favoritesAdapter;
                        // A position past the end of the list gives null, and the tap then does
                        // nothing.
                        DramaItem dramaItem2 = (favoritesAdapter2.dramas == null || favoritesAdapter2.dramas.size() <= adapterPosition) ? null : (DramaItem) favoritesAdapter2.dramas.get(adapterPosition);
                        if (dramaItem2 != null) {
                            Analytics.instance.getClass();
                            DramaPlayActivity.startWithDrama(favoritesActivity, dramaItem2, "favorite");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 19:
                ShortsViewHolder shortsViewHolder = (ShortsViewHolder) this.target;
                DramaRankingsController dramaRankingsController = shortsViewHolder.adapter.controller;
                if (dramaRankingsController != null) {
                    int bindingAdapterPosition2 = shortsViewHolder.getItemPosition();
                    TelteRelListFragment shortsListFragment = (TelteRelListFragment) dramaRankingsController.owner;
                    DramaItem dramaItem3 = (DramaItem) shortsListFragment.dramaAdapter.dataList.get(bindingAdapterPosition2);
                    // If no ad is due for "I_EnterDramaPlayFromShorts", playback starts at once
                    // with source "drama_list".
                    if (!AdLoader.getInstance().shouldShowAd(1, "I_EnterDramaPlayFromShorts")) {
                        Analytics.instance.getClass();
                        DramaPlayActivity.start(shortsListFragment.requireContext(), dramaItem3.getId(), "drama_list");
                        return;
                    }
                    // Otherwise the interstitial controller gets a PlayCallback that holds the
                    // controller and the chosen drama.
                    PlayCallback callback = new PlayCallback(dramaRankingsController, dramaItem3);
                    InterstitialAdController.getInstance().showWithProgressMode(shortsListFragment.requireActivity(), "I_EnterDramaPlayFromShorts", callback);
                    return;
                }
                return;
            case 20:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.target;
                OptionsAdapter optionsAdapter = categoryViewHolder.adapter;
                // A position outside the list changes nothing, but the adapter is still refreshed
                // at the end.
                if (categoryViewHolder.getBindingAdapterPosition() >= 0 && categoryViewHolder.getBindingAdapterPosition() < ((ArrayList) optionsAdapter.values).size()) {
                    CategoryFilterItem categoryFilterItem = (CategoryFilterItem) ((ArrayList) optionsAdapter.values).get(categoryViewHolder.getBindingAdapterPosition());
                    int selectedCount = optionsAdapter.selectedPosition;
                    // selectedPosition works as the count of selected categories, capped at 5. At
                    // 5, tapping an unselected item only shows a toast, while tapping a selected
                    // one is still allowed and drops the count to 4.
                    if (selectedCount == 5 && !categoryFilterItem.selected) {
                        PersonalizationActivity personalizationActivity = (PersonalizationActivity) optionsAdapter.items;
                        Toast.makeText(personalizationActivity, personalizationActivity.getString(R.string.reached_max_categories_count), Toast.LENGTH_SHORT).show();
                    } else {
                        boolean wasSelected = categoryFilterItem.selected;
                        categoryFilterItem.selected = !wasSelected;
                        if (wasSelected) {
                            optionsAdapter.selectedPosition = selectedCount - 1;
                        } else {
                            optionsAdapter.selectedPosition = selectedCount + 1;
                        }
                        DramaRankingsController dramaRankingsController2 = (DramaRankingsController) optionsAdapter.host;
                        if (dramaRankingsController2 != null) {
                            int newCount = optionsAdapter.selectedPosition;
                            PersonalizationActivity personalizationActivity = (PersonalizationActivity) dramaRankingsController2.owner;
                            // The label shows the new count over a fixed total of 5, for example 3
                            // over 5.
                            personalizationActivity.tvSelectedCount.setText(personalizationActivity.getString(R.string.selected_slash_total, Integer.valueOf(newCount), 5));
                            personalizationActivity.updateSaveButton();
                        }
                    }
                }
                // Runs on every path, including refused taps and out-of-range positions.
                optionsAdapter.notifyDataSetChanged();
                return;
            case 21:
                ProfileViewHolder profileViewHolder = (ProfileViewHolder) this.target;
                SwitchingCallback switchingCallback = (SwitchingCallback) profileViewHolder.adapter.secondaryItems;
                if (switchingCallback != null) {
                    int bindingAdapterPosition = profileViewHolder.getBindingAdapterPosition();
                    ProfileTabFragment profileTabFragment = (ProfileTabFragment) switchingCallback.payload;
                    // A negative position means the holder is not bound to the adapter, and the
                    // tap is ignored.
                    if (bindingAdapterPosition < 0) {
                        AppLogger2 profileLogger = ProfileTabFragment.logger;
                        return;
                    } else {
                        // Positions at or past the history adapter's item count are ignored.
                        if (bindingAdapterPosition < profileTabFragment.historyAdapter.getItemCount()) {
                            DramaPlayActivity.startWithDrama(profileTabFragment.requireContext(), (DramaItem) profileTabFragment.historyAdapter.items.get(bindingAdapterPosition), "profile_tab");
                            return;
                        }
                        return;
                    }
                }
                return;
            case 22:
                RankingViewHolder rankingViewHolder = (RankingViewHolder) this.target;
                RankingAdapter rankingAdapter = rankingViewHolder.adapter;
                if (rankingAdapter.rankingsListener != null) {
                    RankingItem item = (RankingItem) rankingAdapter.items.get(rankingViewHolder.getBindingAdapterPosition());
                    // A RankingItemWithViews counts as most trending and any other item as top
                    // rated; the play source is chosen to match.
                    RankingType rankingType = item instanceof RankingItemWithViews ? RankingType.MOST_TRENDING : RankingType.TOP_RATED;
                    DramaRankingsController dramaRankingsController3 = rankingAdapter.rankingsListener.section.controller;
                    if (dramaRankingsController3 != null) {
                        String source = rankingType == RankingType.MOST_TRENDING ? "rankings_most_trending" : rankingType == RankingType.TOP_RATED ? "rankings_top_rated" : "";
                        Analytics.instance.getClass();
                        DramaPlayActivity.start(((TelteRelListFragment) dramaRankingsController3.owner).requireContext(), item.drama.getId(), source);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                CategoryViewHolder2 categoryViewHolder2 = (CategoryViewHolder2) this.target;
                MultiTypeAdapter multiTypeAdapter = categoryViewHolder2.adapter;
                // Single selection: every title is cleared before the tapped one is marked.
                Iterator it = ((ArrayList) multiTypeAdapter.items).iterator();
                while (it.hasNext()) {
                    ((TitleItem) it.next()).selected = false;
                }
                TitleItem titleItem = (TitleItem) ((ArrayList) multiTypeAdapter.items).get(categoryViewHolder2.getBindingAdapterPosition());
                titleItem.selected = true;
                multiTypeAdapter.notifyDataSetChanged();
                TabSelectionCallback tabSelectionCallback = (TabSelectionCallback) multiTypeAdapter.secondaryItems;
                if (tabSelectionCallback != null) {
                    // Only the most_trending title resource selects trending; any other title
                    // selects top rated.
                    RankingType rankingType2 = titleItem.titleResId == R.string.most_trending ? RankingType.MOST_TRENDING : RankingType.TOP_RATED;
                    RankingsSection rankingsSection = (RankingsSection) tabSelectionCallback.section;
                    RankingAdapter rankingAdapter2 = (RankingAdapter) tabSelectionCallback.adapter;
                    if (rankingType2 == RankingType.MOST_TRENDING) {
                        // The ranking adapter is pointed at the section's list for the chosen tab,
                        // and the rankings shown are tracked only when the section has a
                        // controller.
                        rankingAdapter2.items = rankingsSection.trendingItems;
                        rankingAdapter2.notifyDataSetChanged();
                        if (rankingsSection.controller != null) {
                            DramaRankingsController.trackRankingsShown(rankingsSection.trendingItems, rankingType2);
                            return;
                        }
                        return;
                    }
                    if (rankingType2 == RankingType.TOP_RATED) {
                        rankingAdapter2.items = rankingsSection.topRatedItems;
                        rankingAdapter2.notifyDataSetChanged();
                        if (rankingsSection.controller != null) {
                            DramaRankingsController.trackRankingsShown(rankingsSection.topRatedItems, rankingType2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 24:
                SearchSuggestionAdapter suggestionAdapter = (SearchSuggestionAdapter) this.target;
                // Hides the recent searches, then writes an empty "search_str_concat" to the
                // "drama_shorts_config" preferences. That file is not the one used for the swipe
                // guide.
                suggestionAdapter.hasRecentSearches = false;
                suggestionAdapter.notifyDataSetChanged();
                SharedPreferences sharedPreferences = suggestionAdapter.activity.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    editor.putString("search_str_concat", "");
                    editor.apply();
                }
                // Delete mode is set only after the history has been cleared.
                suggestionAdapter.isDeleteMode = true;
                return;
            case 25:
                SpeedSettingsPopup speedSettingsPopup = (SpeedSettingsPopup) this.target;
                // Each tap flips the popup between expanded and collapsed.
                speedSettingsPopup.setExpanded(!speedSettingsPopup.expanded);
                return;
            case 26:
                SpeedSettingsPopup mainPopup = ((TrackSelectionOption) this.target).owner;
                MediaPlayerHandle mediaPlayerHandle = mainPopup.player;
                // Acts only when a player is attached and the track selection parameters command
                // is available; otherwise the click is ignored and the settings window stays open.
                if (mediaPlayerHandle != null && ((PlayerBase) mediaPlayerHandle).isTrackSelected(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters trackSelectionParameters = ((r_2) mainPopup.player).y0();
                    MediaPlayerHandle mediaPlayerHandle2 = mainPopup.player;
                    TrackSelectionParameters.Builder parametersBuilder = trackSelectionParameters.buildUpon();
                    // Clearing the audio overrides and re-enabling audio returns audio choice to
                    // automatic selection.
                    parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                    ((r_2) mediaPlayerHandle2).K0(parametersBuilder.build());
                    TrackNameAdapter trackNameAdapter = mainPopup.settingsAdapter;
                    String autoLabel = mainPopup.getResources().getString(R.string.exo_track_selection_auto);
                    // Index 1 is the track row, the same row that opens the track option in action
                    // 27, so its label now shows the automatic choice.
                    trackNameAdapter.values[1] = autoLabel;
                    mainPopup.settingsWindow.dismiss();
                    return;
                }
                return;
            case 27:
                TrackSelectionHolder trackSelectionHolder = (TrackSelectionHolder) this.target;
                SpeedSettingsPopup mainPopup3 = trackSelectionHolder.owner;
                int bindingAdapterPosition4 = trackSelectionHolder.getBindingAdapterPosition();
                View anchor = mainPopup3.anchorView;
                // Row 0 opens the speed options and row 1 the track options, both at the anchor;
                // any other row closes the settings window.
                if (bindingAdapterPosition4 == 0) {
                    OptionsAdapter optionsAdapter2 = mainPopup3.speedAdapter;
                    // getClass() throws if the anchor is null, before any window is shown.
                    anchor.getClass();
                    mainPopup3.showSettingsWindow(optionsAdapter2, anchor);
                    return;
                } else if (bindingAdapterPosition4 == 1) {
                    TrackSelectionOption option = mainPopup3.trackOption;
                    anchor.getClass();
                    mainPopup3.showSettingsWindow(option, anchor);
                    return;
                } else {
                    mainPopup3.settingsWindow.dismiss();
                    return;
                }
            case 28:
                SpeedSettingsPopup mainPopup4 = ((TrackSelectionOption) this.target).owner;
                MediaPlayerHandle mediaPlayerHandle3 = mainPopup4.player;
                // Same guard as action 26: without a player that allows setting track parameters,
                // the click does nothing.
                if (mediaPlayerHandle3 != null && ((PlayerBase) mediaPlayerHandle3).isTrackSelected(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters trackSelectionParameters2 = ((r_2) mainPopup4.player).y0();
                    MediaPlayerHandle mediaPlayerHandle4 = mainPopup4.player;
                    TrackSelectionParameters.Builder parametersBuilder = trackSelectionParameters2.buildUpon();
                    // Clears the text overrides, empties the preferred text languages and turns
                    // off undetermined-language selection, then applies the new parameters to the
                    // player.
                    parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    parametersBuilder.setIgnoredTextSelectionFlags(-3);
                    parametersBuilder.setPreferredTextLanguages(new String[0]);
                    parametersBuilder.setSelectUndeterminedTextLanguage(false);
                    ((r_2) mediaPlayerHandle4).K0(parametersBuilder.build());
                    // The settings window closes only after the new parameters have been applied.
                    mainPopup4.settingsWindow.dismiss();
                    return;
                }
                return;
            default:
                ControlsViewHolder controlsViewHolder = (ControlsViewHolder) this.target;
                // Pending hide callbacks are removed before either animation starts.
                controlsViewHolder.removeHideCallbacks();
                // The clicked view's id picks the show or hide animation; any other id only
                // cancels the hide callbacks.
                if (view.getId() == R.id.exo_overflow_show) {
                    controlsViewHolder.overflowShowAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        controlsViewHolder.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Takes its arguments in a different order and ignores the click source and the int; it always
     * builds action 12 for the profile handler.
     */
    public SwitchClickListener(ProfileClickHandler profileClickHandler, ProfileClickSource profileClickSource, int i) {
        this.action = 12;
        this.target = profileClickHandler;
    }
}
