/*
 * Routes click events from many screens, dialogs, list rows and player controls through a single
 * listener class that picks its action by an integer kind. Each kind casts the stored target to
 * one expected type and runs a short action on it: closing an activity, changing player track
 * selection, navigating a settings popup, starting an animation, saving a preference, or
 * publishing a fragment result. The class keeps no state of its own beyond the target and kind.
 * The actions change state held elsewhere: shared preferences, the player's track selection
 * parameters, in-memory region config, and fragment results read by listeners on the parent
 * fragment manager. The creator must pair each kind with a target of the matching type, or the
 * first click fails.
 */
package app.ui.click

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.media3.exoplayer.trackselection.j_2
import androidx.media3.exoplayer.trackselection.k_2
import ads.AdCountdownDialog
import app.dialog.ActionSheetDialog
import app.drama.ui.PangleVoiceDialogFragment
import app.drama.ui.PlaySpeedDialogFragment
import app.drama.ui.ResolutionDialogFragment
import app.render.DispatchLambda
import app.ixdatra.ui.RankingItemViewHolder
import app.ixdatra.ui.SpeedItemViewHolder
import app.ixdatra.ui.SpeedOptionViewHolder
import app.ixdatra.ui.SpeedSelectViewHolder
import app.torvetor.item.TorveTorItemView
import app.torvetor.item.ToggleItemView
import callback.ItemSelectCallback
import analytics.PlaybackConfig
import app.model.RankingItem
import legacyplayer.PlayerWrapper
import media.base.PlayerBase
import media.exo.ExoPlayerImpl
import player.controls.ControlsViewHolder
import player.controls.PlaybackFragment
import player.controls.PlaybackOptionHolder
import player.controls.PlaybackOptionViewHolder
import player.ui.OverflowAnimator
import player.ui.TrackOptionViewHolder
import player.ui.TrackSelectionDialogFragment
import player.ui.TrackSettingsDialog
import region.RegionConfig
import speed.SpeedSelectCallback
import state.FloatState
import state.TextState
import state.VoiceModeState
import trackselection.TrackSelectionParametersBuilder
import trackselection.TrackSelectionParametersHolder
import util.BundleUtils
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.telrazo.activities.DramaChooseLanguageActivity
import com.telrazo.activities.DramaPlayActivity
import com.telrazo.activities.PrivacyPolicyActivity
import com.telrazo.activities.PurchaseLicenseActivity
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity
import com.welvelix.common.appupdate.UpdateDialogActivity
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity
import com.welvelix.common.ui.activity.DialogFragmentActivity
import com.welvelix.common.ui.activity.WebViewActivity
import com.welvelix.framework.ui.activity.BaseDeveloperActivity
import com.welvelix.framework.ui.activity.ChooseLanguageActivity
import com.welvelix.framework.ui.activity.MiscInfoActivity
import java.util.Locale
import net.pubnative.lite.sdk.models.NativeAd
import one.drama.shorts.R

/**
 * Holds the object a click acts on and the number that selects the action. Both are fixed at
 * construction. Every branch casts target to one specific type, so a mismatched pair throws
 * ClassCastException as soon as the view is clicked.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Exactly one branch runs per click. Any kind that is not matched below, including negative
     * values, falls into the else branch, which treats target as a ControlsViewHolder.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0, 10, 12 to 15 and 20 to 23 only finish the target activity, so the clicked
            // view works as a close button for that screen.
            0 -> {
                (target as RuntimePermissionRequestActivity).finish()
            }

            1 -> {
                (target as ActionSheetDialog).onAction.invoke()
            }

            2 -> {
                (target as DispatchLambda).invoke()
            }

            // Passes both the target and the clicked view to a static helper on ComponentWebView.
            3 -> {
                ComponentWebView.a(target as ComponentWebView, view)
            }

            4 -> {
                // Passes the negation of the fragment's current toggle state, so repeated clicks
                // alternate between the two states.
                with(target as TrackSelectionDialogFragment) { applyToggleState(!toggleState) }
            }

            5 -> {
                // Track selection changes only when the host has a player and that player reports
                // command 29 as available. Otherwise the click does nothing and the settings
                // window stays open.
                val trackSettingsDialog = target as TrackSettingsDialog
                val host = trackSettingsDialog.host
                val player = host.player
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    // Reads the current parameters, builds an adjusted copy from them with j_2,
                    // and writes the result of a() back to the player. The cast to k_2 assumes the
                    // player returns that type.
                    val parameters = (host.player as ExoPlayerImpl).getTrackSelectionParameters() as k_2
                    val builder = j_2(parameters)
                    builder.b(1)
                    builder.i(1, false)
                    val trackSelectionParameters = builder.a()

                    (host.player as ExoPlayerImpl).setTrackSelectionParameters(trackSelectionParameters)
                    // Sets the subtitle at index 1 of the settings menu to the localized "auto"
                    // label before the window closes, so the menu matches the reset selection.
                    host.settingsAdapter.subTexts[1] =
                        host.resources.getString(R.string.exo_track_selection_auto)
                    host.settingsWindow.dismiss()
                }
            }

            6 -> {
                // The clicked row's position picks the submenu. Row 0 opens the option list and
                // row 1 opens the track list. Any other position, including RecyclerView's
                // NO_POSITION of -1, only closes the window.
                val adapter = target as TrackOptionViewHolder
                val dialogFragment = adapter.host
                val index = adapter.bindingAdapterPosition
                val anchorView = dialogFragment.settingsButton
                if (index == 0) {
                    dialogFragment.showSettingsWindow(dialogFragment.optionAdapter, anchorView)
                } else if (index == 1) {
                    dialogFragment.showSettingsWindow(dialogFragment.trackSelectionAdapter, anchorView)
                } else {
                    dialogFragment.settingsWindow.dismiss()
                }
            }

            // Uses the same guard and the same read, adjust and write steps as kind 5, with a
            // different builder sequence. It leaves the menu subtitles untouched.
            7 -> {
                val trackSettingsDialog = target as TrackSettingsDialog
                val host = trackSettingsDialog.host
                val player = host.player
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    val parameters = (host.player as ExoPlayerImpl).getTrackSelectionParameters() as k_2
                    val builder = j_2(parameters)
                    builder.b(3)
                    builder.d()
                    builder.f()
                    builder.h()
                    val trackSelectionParameters = builder.a()
                    (host.player as ExoPlayerImpl).setTrackSelectionParameters(trackSelectionParameters)
                    host.settingsWindow.dismiss()
                }
            }

            8 -> {
                // prepareAnimation always runs first. The view id then chooses between the show
                // and hide animators, and a click from any other view prepares without starting
                // either.
                with(target as OverflowAnimator) {
                    prepareAnimation()
                    when (view.id) {
                        R.id.exo_overflow_show -> overflowShowAnimator.start()
                        R.id.exo_overflow_hide -> overflowHideAnimator.start()
                    }
                }
            }

            9 -> {
                // Pauses a running countdown before opening the purchase screen. A null or already
                // stopped animator is skipped.
                val dialog = target as AdCountdownDialog
                val animator = dialog.countdownAnimator
                if (animator != null && animator.isRunning) {
                    animator.pause()
                }
                val context: Context = dialog.requireActivity()
                // The scene extra is always set to "AdCountDownDialog". The event bundle is
                // forwarded only when it exists and holds at least one entry, so the purchase
                // screen never gets an empty bundle under that key.
                val eventParameters = dialog.arguments?.getBundle("purchase_event_parameters")
                val intent = Intent(context, PurchaseLicenseActivity::class.java)
                intent.putExtra("purchase_scene", "AdCountDownDialog")
                if (eventParameters != null && !eventParameters.isEmpty) {
                    intent.putExtra("purchase_event_parameters", eventParameters)
                }
                context.startActivity(intent)
            }

            10 -> {
                (target as BaseDeveloperActivity<*>).finish()
            }

            11 -> {
                val dialog = target as BaseDeveloperActivity.FakeRegionDialog
                // Both the activity and the field text are force-unwrapped, so a click after the
                // dialog has lost its activity throws.
                val activity: Context = dialog.activity!!
                val text: Editable = dialog.countryCodeEditText.text!!
                val input = text.toString()
                // Empty input shakes the field and keeps the dialog open instead of saving
                // anything.
                if (TextUtils.isEmpty(input)) {
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.th_shake)
                    dialog.countryCodeEditText.startAnimation(animation)
                } else {
                    // Trims every character at or below the space code, then upper-cases with the
                    // default locale. For example, " us " becomes "US".
                    val region = input.trim { it <= ' ' }.uppercase(Locale.getDefault())
                    val sharedPreferences = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE)
                    sharedPreferences?.getString("FakeRegion", null)
                    // The region is set in memory on RegionConfig and also stored under
                    // "FakeRegion" in the "framework_config" preferences. apply() writes to disk
                    // asynchronously.
                    RegionConfig.fakeRegion = region
                    val editor = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE)?.edit()
                    if (editor != null) {
                        editor.putString("FakeRegion", region)
                        editor.apply()
                    }
                    activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE)?.edit()?.commit()
                    val isDeveloperActivity = activity is BaseDeveloperActivity<*>
                    if (isDeveloperActivity) {
                        // The list item with id 19 shows the fake region
                        var regionItem: Any? = null
                        // Casts each adapter item to TorveTorItemView and stops at the first one
                        // whose id is 19. If none matches, regionItem stays null and the following
                        // cast to ToggleItemView throws.
                        for (item in (activity as BaseDeveloperActivity<*>).diagnosticAdapter.items) {
                            val itemView = item as TorveTorItemView
                            if (itemView.id == 19) {
                                regionItem = itemView
                                break
                            }
                        }
                        val toggleItem = regionItem as ToggleItemView
                        // Switches the row's toggle on and shows the saved region code as the
                        // row's comment text.
                        toggleItem.setToggleButtonStatus(true)
                        toggleItem.setComment(region.uppercase(Locale.getDefault()))
                    }
                    // The dialog is dismissed whether or not the host is a developer activity. The
                    // restart toast appears only for a developer activity.
                    dialog.dismiss()
                    if (isDeveloperActivity) {
                        Toast.makeText(activity, "Please kill and restart the app.", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            12 -> {
                (target as ChooseLanguageActivity<*>).finish()
            }

            13 -> {
                (target as MiscInfoActivity).finish()
            }

            14 -> {
                (target as DramaChooseLanguageActivity).finish()
            }

            15 -> {
                (target as PrivacyPolicyActivity).finish()
            }

            16 -> {
                // Opens the play screen for the drama at the clicked row. The source label is
                // "most_trending" when the adapter shows rankings and "top_rated" otherwise.
                val viewHolder = target as RankingItemViewHolder
                val adapter = viewHolder.parent
                DramaPlayActivity.start(
                    adapter.context,
                    (adapter.items[viewHolder.bindingAdapterPosition] as RankingItem).drama.id,
                    if (adapter.showRanking) "most_trending" else "top_rated"
                )
            }

            17 -> {
                val viewHolder = target as SpeedItemViewHolder
                val adapter = viewHolder.adapter
                // The selection callback is read from the adapter's secondaryItems field. When it
                // is null, the click is ignored.
                val listener = adapter.secondaryItems as ItemSelectCallback?
                if (listener != null) {
                    val mode = (adapter.items[viewHolder.bindingAdapterPosition] as VoiceModeState).mode
                    val fragment = listener.fragment as PangleVoiceDialogFragment
                    // Nothing to change when the clicked mode is already selected
                    for (option in fragment.voiceOptions) {
                        val voiceOption = option as VoiceModeState
                        if (voiceOption.mode == mode && voiceOption.selected) {
                            fragment.dismiss()
                            return
                        }
                    }
                    // Dismisses whichever dialog is currently registered under this tag, then
                    // publishes the chosen mode as a fragment result for listeners on the parent
                    // fragment manager.
                    val shownFragment =
                        fragment.parentFragmentManager.findFragmentByTag("pangle_voice") as PangleVoiceDialogFragment?
                    shownFragment?.dismiss()
                    val result = Bundle()
                    // Mode 1 maps to "DUBBED" and mode 2 to "LOCAL". Any other mode throws
                    // NullPointerException after the dialog has already been dismissed, and no
                    // result is sent.
                    val selectedMode = when (mode) {
                        1 -> "DUBBED"
                        2 -> "LOCAL"
                        else -> throw NullPointerException()
                    }
                    result.putString("selected_mode", selectedMode)
                    fragment.parentFragmentManager.setFragmentResult("set_pangle_voice", result)
                }
            }

            18 -> {
                val viewHolder = target as SpeedSelectViewHolder
                val adapter = viewHolder.adapter
                val listener = adapter.secondaryItems as SpeedSelectCallback?
                if (listener != null) {
                    // Float.compareTo checks the picked speed against the stored one, so picking
                    // the current speed does nothing, not even closing the dialog.
                    val speed = (adapter.items[viewHolder.bindingAdapterPosition] as FloatState).value
                    val fragment = listener.fragment as PlaySpeedDialogFragment
                    if (speed.compareTo(PlaybackConfig.getPlaybackSpeed(fragment.requireContext())) != 0) {
                        val editor = fragment.requireContext()
                            .getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
                            ?.edit()
                        if (editor != null) {
                            // Saves the speed under "play_speed" in "th_drama_shorts_config". The
                            // "set_play_speed" result that follows carries an empty bundle, so the
                            // new value exists only in preferences.
                            editor.putFloat("play_speed", speed)
                            editor.apply()
                        }
                        val shownFragment =
                            fragment.parentFragmentManager.findFragmentByTag("play_speed") as PlaySpeedDialogFragment?
                        shownFragment?.dismiss()
                        fragment.parentFragmentManager.setFragmentResult("set_play_speed", Bundle())
                    }
                }
            }

            19 -> {
                val viewHolder = target as SpeedOptionViewHolder
                val adapter = viewHolder.adapter
                val listener = adapter.secondaryItems as ItemSelectCallback?
                if (listener != null) {
                    // Takes the clicked row's text and sends it under "clicked_resolution". Unlike
                    // the speed branch, there is no check for an unchanged value, so the same
                    // resolution is republished each time it is picked.
                    val value = (adapter.items[viewHolder.bindingAdapterPosition] as TextState).text
                    val fragment = listener.fragment as ResolutionDialogFragment
                    val shownFragment =
                        fragment.parentFragmentManager.findFragmentByTag("select_resolution") as ResolutionDialogFragment?
                    shownFragment?.dismiss()
                    val result = BundleUtils.createStringBundle("clicked_resolution", value)
                    fragment.parentFragmentManager.setFragmentResult("set_video_resolution", result)
                }
            }

            20 -> {
                (target as FlexibleUpdateByGpDialogActivity).finish()
            }

            21 -> {
                (target as UpdateDialogActivity).finish()
            }

            22 -> {
                (target as DialogFragmentActivity<*>).finish()
            }

            23 -> {
                (target as WebViewActivity<*>).finish()
            }

            // Forwards the click and its view to the native ad's own click handling.
            24 -> {
                (target as NativeAd).onNativeClick(view)
            }

            25 -> {
                // Delegates to a static toggle handler on the fragment, passing the fragment
                // itself.
                PlaybackFragment.onToggleClicked(target as PlaybackFragment)
            }

            26 -> {
                // Unlike kind 5, the only guard is a non-null player, with no command check. The
                // builder clears overrides of type 1 and enables that type, and the subtitle at
                // index 1 is then reset to "auto".
                val adapter = target as PlaybackOptionViewHolder
                val dialogFragment = adapter.host
                if (dialogFragment.player != null) {
                    val parameters = (dialogFragment.player as PlayerWrapper).getTrackSelectionParameters()
                    val builder = TrackSelectionParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val trackSelectionParameters = TrackSelectionParametersHolder(builder)

                    (dialogFragment.player as PlayerWrapper).setTrackSelectionParameters(trackSelectionParameters)
                    dialogFragment.settingsAdapter.subTexts[1] =
                        dialogFragment.resources.getString(R.string.exo_track_selection_auto)
                    dialogFragment.settingsWindow.dismiss()
                }
            }

            27 -> {
                val adapter = target as PlaybackOptionHolder
                val dialogFragment = adapter.host
                // Routes rows the same way as kind 6, but reads adapterPosition instead of
                // bindingAdapterPosition, so row 0, row 1 and any other position lead to the same
                // three outcomes.
                val index = adapter.adapterPosition
                val anchorView = dialogFragment.settingsButton
                if (index == 0) {
                    dialogFragment.showSettingsWindow(dialogFragment.optionAdapter, anchorView)
                } else if (index == 1) {
                    dialogFragment.showSettingsWindow(dialogFragment.trackSelectionAdapter, anchorView)
                } else {
                    dialogFragment.settingsWindow.dismiss()
                }
            }

            28 -> {
                val adapter = target as PlaybackOptionViewHolder
                val dialogFragment = adapter.host
                if (dialogFragment.player != null) {
                    val parameters = (dialogFragment.player as PlayerWrapper).getTrackSelectionParameters()
                    val builder = TrackSelectionParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    // Clears overrides of type 3, then assigns ignoredSelectionFlags outright,
                    // which replaces any flags already set.
                    builder.ignoredSelectionFlags = -3
                    val trackSelectionParameters = TrackSelectionParametersHolder(builder)
                    (dialogFragment.player as PlayerWrapper).setTrackSelectionParameters(trackSelectionParameters)
                    dialogFragment.settingsWindow.dismiss()
                }
            }

            else -> {
                // Uses the same show and hide animation routing as kind 8, applied to a
                // ControlsViewHolder. This is the fallback for every kind not listed above.
                with(target as ControlsViewHolder) {
                    prepareAnimation()
                    when (view.id) {
                        R.id.exo_overflow_show -> overflowShowAnimator.start()
                        R.id.exo_overflow_hide -> overflowHideAnimator.start()
                    }
                }
            }
        }
    }
}
