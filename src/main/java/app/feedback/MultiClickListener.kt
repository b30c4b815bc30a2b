/*
 * Handles clicks for feedback attachments, drama lists, the episode picker, the update dialog, the
 * title bar and a dark mode chooser, with the branch chosen by type. Each branch casts viewAdapter
 * and positionAdapter to the classes it needs, so the pair must match the type given at
 * construction. Branch 4 passes the VideoPlaybackController to VideoPlayerActivity through static
 * fields, and ComponentClickListener type 5 clears that field when the player closes. Branch 9
 * applies watch-in-order rules from shared preferences and remote config before reporting the
 * chosen episode as a fragment result. Branch 10 opens a URL or the store page, or starts an
 * in-app update check.
 */
package app.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.dispatch4.MultiTypeAdapter
import app.billing.AppContextProvider
import appupdate.AppUpdateService
import appupdate.UpdateRequestTask
import callback.ItemSelectCallback
import config.RemoteConfig
import creative.VideoResourceHolder
import app.debug.DebugActionHandler
import dialog.DialogBuilder
import dispatch.TaggedCallback
import app.model.DramaItem
import state.CounterState
import fragments.DarkModeDialogFragment
import alrolix.TelteRelListFragment
import install.UpdateException
import listeners.TaskFailureListener
import playcore.PlayCoreLogger
import sdk.SdkLogs
import app.drama.ui.DramaDetailsSheet
import store.StoreUtils
import titlebar.ProfileClickSource
import app.update.UpdateByGpController
import app.update.UpdateController
import app.update.UpdateDialogFragment
import videoplayer.VideoPlaybackController
import app.ixdatra.adapter.IconTextViewHolder
import app.core6.ComponentHolder

import com.applovin.impl.sdk.ad.f_2
import com.telterel.core.ui.activity.DramaSearchActivity
import com.telterel.core.ui.view.HorizontalThumbnailTopSlider
import com.telterel.core.ui.view.VerticalThumbnailTopSlider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.inmobi.media.Nj
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2
import com.telrazo.activities.DramaPlayActivity
import com.welvelix.common.activity.ThinkActivity
import com.welvelix.common.appupdate.model.LatestVersionInfo
import com.welvelix.common.ui.view.TitleBar
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity
import com.welvelix.feedback.ui.activity.FeedbackActivity

import io.bidmachine.m2_2
import io.bidmachine.nativead.view.VideoPlayerActivity

import java.lang.ref.WeakReference

import one.drama.shorts.R

import org.json.JSONArray
import org.json.JSONException

// Click listener whose action is chosen by [type]; the two objects it holds depend on that action.
class MultiClickListener(
    val type: Int,
    val viewAdapter: Any?,
    val positionAdapter: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any type above 16, or a negative one, falls to the last branch, which opens a drama from
        // a list fragment.
        when (type) {
            0 -> {
                // Type 0 opens the tapped attachment in an external image viewer, and the flag
                // grants that viewer read access to the URI.
                val imageUri = positionAdapter as Uri
                val context: Context = (viewAdapter as HostedListAdapter).host as AdvancedFeedbackActivity
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setDataAndType(imageUri, "image/*")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            }
            1 -> {
                val viewHolder = positionAdapter as FeedbackImageHolder
                // The position is read at click time, so earlier removals are taken into account;
                // NO_POSITION skips the click, which also stops a second removal of the same
                // holder.
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    ((viewAdapter as HostedListAdapter).data as MutableList<*>).removeAt(bindingAdapterPosition)
                    // After the removal, position 3 gets a change notification instead of a
                    // removal notification; for example, deleting the fourth item rebinds slot 3
                    // instead of animating it out.
                    if (bindingAdapterPosition == 3) {
                        viewAdapter.notifyItemChanged(bindingAdapterPosition)
                    } else {
                        viewAdapter.notifyItemRemoved(bindingAdapterPosition)
                    }
                }
            }
            2 -> {
                // Type 2 is the FeedbackActivity form of type 0 and does nothing when no URI was
                // attached.
                val imageUri: Uri? = positionAdapter as Uri?
                if (imageUri != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.setDataAndType(imageUri, "image/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    (viewAdapter as FeedbackActivity).startActivity(intent)
                    viewAdapter.hideKeyboard()
                }
            }
            3 -> {
                val viewHolder: View? = positionAdapter as View?
                val imageView = viewAdapter as FeedbackActivity
                // The URI comes from the clicked view's tag; positionAdapter is the attachment
                // view that gets removed from the container.
                val imageUri = view.tag as Uri?
                if (imageUri != null) {
                    imageView.selectedImages.remove(imageUri)
                    imageView.attachmentContainer.removeView(viewHolder)
                    imageView.addAddImageButton()
                    imageView.hideKeyboard()
                }
            }
            4 -> {
                val videoPlaybackController = viewAdapter as VideoPlaybackController
                val view1 = positionAdapter as TextureView
                // Type 4 goes on only when a resource holder, its file URI, that URI's path and a
                // media player all exist; if any one is missing, the click does nothing.
                val resourceHolder = videoPlaybackController.resourceHolder
                if (resourceHolder != null) {
                    val uri = (resourceHolder as VideoResourceHolder).fileUri
                    if (uri != null) {
                        val fileUri = uri.path
                        if (fileUri != null) {
                            val mediaPlayer = videoPlaybackController.mediaPlayer
                            if (mediaPlayer != null) {
                                SdkLogs.d("Video has been clicked")
                                videoPlaybackController.clicked = true
                                // The resume point defaults to 0 and is read from the player only
                                // when it is ready and playing, so a paused video reopens from the
                                // start.
                                var seekTo = 0
                                if (videoPlaybackController.isPlayerReady()) {
                                    if (mediaPlayer.isPlaying) {
                                        seekTo = mediaPlayer.currentPosition
                                    }
                                }
                                videoPlaybackController.stopPlayback()
                                val context: Context = view1.getContext()
                                val creativeFile = videoPlaybackController.resourceProvider
                                val creativeForEnhancement = creativeFile?.creativeInfo()
                                // These static fields must be set before startActivity so they are
                                // in place when VideoPlayerActivity starts.
                                VideoPlayerActivity.f = videoPlaybackController
                                VideoPlayerActivity.g = creativeForEnhancement
                                val intent = Intent(view1.getContext(), VideoPlayerActivity::class.java)
                                intent.putExtra("io.bidmachine.fileUri", fileUri)
                                intent.putExtra("io.bidmachine.seekTo", seekTo)
                                try {
                                    // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start
                                    // an activity, and any failure to launch is only logged.
                                    if (context !is Activity) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    context.startActivity(intent)
                                } catch (throwable: Throwable) {
                                    SdkLogs.i(throwable)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                // Types 5, 6 and 16 open a drama from a list item with a source label; type 5
                // passes only the id, while types 6 and 16 pass the whole item.
                val item = positionAdapter as DramaItem
                val host = (viewAdapter as HostedListAdapter).host as HorizontalThumbnailTopSlider
                val id = item.id
                DramaPlayActivity.start(host.context, id, "slides")
            }
            6 -> {
                val dramaItem = positionAdapter as DramaItem
                val host = (viewAdapter as HostedListAdapter).host as VerticalThumbnailTopSlider
                DramaPlayActivity.startWithDrama(host.context, dramaItem, "slides")
            }
            7 -> {
                val ViewHolder = viewAdapter as FeedBackLinerLayout
                FeedBackLinerLayout.b(ViewHolder, positionAdapter as RadioButton, view)
            }
            8 -> {
                val privacyClickable = viewAdapter as h_2
                val privacyUrl = positionAdapter as String
                privacyClickable.b.a(privacyUrl)
            }
            9 -> {
                val multiTypeAdapter = viewAdapter as MultiTypeAdapter
                // In type 9, count holds the clicked episode number, and the adapter's secondary
                // items hold the callback whose target is the details sheet.
                val itemSelectCallback = positionAdapter as CounterState
                val itemSelectCallback1 = multiTypeAdapter.secondaryItems as ItemSelectCallback?
                if (itemSelectCallback1 != null) {
                    val i = itemSelectCallback.count
                    val dramaDetailsSheet = itemSelectCallback1.target as DramaDetailsSheet
                    val sharedPreferences = dramaDetailsSheet.requireContext()
                        .getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    // When can_skip_unlimitedly is set, the whole watch-in-order check below is
                    // skipped.
                    val canSkipUnlimited = sharedPreferences?.getBoolean("can_skip_unlimitedly", false) == true
                    if (!canSkipUnlimited) {
                        // -1 means no stored limit for this drama; the JSON is an array of objects
                        // with dramaId and maxEp, and the last matching entry wins.
                        var maxEpNumber = -1
                        val sharedPreferences1 = dramaDetailsSheet.requireContext()
                            .getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
                        val json = sharedPreferences1?.getString("max_ep_number_json", "[]") ?: "[]"
                        try {
                            val jsonArray = JSONArray(json)
                            for (index in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(index)
                                if (jsonObject.getString("dramaId") == dramaDetailsSheet.drama.dramaId) {
                                    maxEpNumber = jsonObject.getInt("maxEp")
                                }
                            }
                        } catch (e: JSONException) {
                            // A malformed array is logged, and the limit stays at -1 or at
                            // whatever was read before the bad entry.
                            DramaDetailsSheet.LOG.error(null, e)
                        }
                        val advance = i - dramaDetailsSheet.currentPlayingIndex
                        // Skipping is blocked when the episode is past both 8 and the stored limit
                        // and more than 2 ahead of the current one. For example, with current 10
                        // and limit -1, episode 12 (advance 2) is allowed and episode 13 (advance
                        // 3) is blocked unless CanSkipEpisodes is true. Going backwards is never
                        // blocked here.
                        if (i > maxOf(8, maxEpNumber) && advance > 2) {
                            val canSkip = RemoteConfig.getConfig().getBoolean(AppContextProvider.getAppContext(), "CanSkipEpisodes", false)
                            if (!canSkip) {
                                Toast.makeText(
                                    dramaDetailsSheet.requireContext(),
                                    dramaDetailsSheet.getString(R.string.watch_in_order), Toast.LENGTH_SHORT
                                ).show()
                                // A blocked click shows the toast and closes the sheet without
                                // changing the highlight or sending a result.
                                dramaDetailsSheet.dismiss()
                                return
                            }
                        }
                    }

                    // The previous episode is unhighlighted only when it lies in the adapter's
                    // range, with pendingIndex as the first episode number; for example,
                    // pendingIndex 1 and current 4 give adapter item 3.
                    if (dramaDetailsSheet.currentPlayingIndex >= dramaDetailsSheet.pendingIndex && dramaDetailsSheet.currentPlayingIndex <= dramaDetailsSheet.pendingCount) {
                        val oldIndex =
                            dramaDetailsSheet.currentPlayingIndex - dramaDetailsSheet.pendingIndex
                        val episodeAdapter = dramaDetailsSheet.episodeAdapter
                        (episodeAdapter.items[oldIndex] as CounterState).enabled = false
                        episodeAdapter.notifyItemChanged(oldIndex)
                    }

                    val episodeAdapter = dramaDetailsSheet.episodeAdapter
                    // The clicked episode number minus pendingIndex must be a valid item index,
                    // because it is not range-checked like the old index.
                    val position = i - dramaDetailsSheet.pendingIndex
                    (episodeAdapter.items[position] as CounterState).enabled = true
                    episodeAdapter.notifyItemChanged(position)
                    dramaDetailsSheet.currentPlayingIndex = i
                    val bundle = Bundle()
                    bundle.putInt("clicked_episode_number", i)
                    bundle.putBoolean("is_episode_locked", false)
                    // The parent receives on_episode_click with the episode number and
                    // is_episode_locked set to false, and then the sheet closes.
                    dramaDetailsSheet.getParentFragmentManager().setFragmentResult("on_episode_click", bundle)
                    dramaDetailsSheet.dismiss()
                }
            }
            10 -> {
                // Type 10 is the update dialog's button; work happens only when the controller is
                // initialized and the dialog is attached to a ThinkActivity.
                val ViewHolder = viewAdapter as UpdateDialogFragment
                val latestVersionInfo = positionAdapter as LatestVersionInfo
                val updateController: UpdateController = UpdateController.getInstance()
                val thinkActivity = ViewHolder.activity as ThinkActivity?
                if (updateController.isInitialized && thinkActivity != null) {
                    // Here versionCode selects the path: 1 opens changeLog as a URL or falls back
                    // to the store page, and 2 runs the in-app update check.
                    if (updateController.latestVersionInfo.versionCode == 1) {
                        if (!TextUtils.isEmpty(updateController.latestVersionInfo.changeLog)) {
                            // The VIEW intent is used only when canOpenUrl returns false, and a
                            // missing handler is logged, not thrown; a true result leads to no
                            // further action in this branch.
                            if (!StoreUtils.canOpenUrl(
                                    thinkActivity,
                                    updateController.latestVersionInfo.changeLog
                                )
                            ) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(updateController.latestVersionInfo.changeLog)
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    thinkActivity.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    UpdateController.logger.error("Exception when open url", e)
                                }
                            }
                        } else {
                            // When changeLog is empty, the store page of this app's own package is
                            // opened.
                            StoreUtils.openStorePage(
                                thinkActivity,
                                thinkActivity.getApplicationContext().getPackageName(),
                                "self",
                                "update"
                            )
                        }
                    } else if (updateController.latestVersionInfo.versionCode == 2) {
                        // A foreground update is requested when a patch is available, or when a
                        // newer version exists and the info is marked silent.
                        val foregroundUpdate =
                            updateController.latestVersionInfo.isPatchAvailable ||
                                (updateController.hasNewVersion() && updateController.latestVersionInfo.isSilent)
                        val updateByGpController = UpdateByGpController.getInstance()
                        val updateCallback = TaggedCallback(updateController, thinkActivity, false, 17)
                        val logger = UpdateByGpController.logger
                        logger.debug("==> checkAvailableUpdate, foregroundUpdate: $foregroundUpdate")
                        // A finishing activity aborts the check, and the callback is then never
                        // invoked.
                        if (thinkActivity.isFinishing) {
                            logger.error("checkAvailableUpdate fail: activity is null or isFinishing, return.", null)
                        } else {
                            // The activity is held through a WeakReference, so the pending check
                            // does not keep it from being garbage collected.
                            updateByGpController.activityRef = WeakReference(thinkActivity)
                            val appUpdateManager = m2_2.w(thinkActivity)
                            updateByGpController.updateManager = appUpdateManager
                            val updateService = appUpdateManager.updateService
                            val packageName = appUpdateManager.context.packageName
                            val connectionManager = updateService.connectionManager
                            val task: Task<*>
                            // Without a connection manager, the task fails at once, and the same
                            // listeners below handle both outcomes.
                            if (connectionManager == null) {
                                // No update service connection: fail with error code -9
                                val playCoreLogger = AppUpdateService.logger
                                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                    Log.e(
                                        "PlayCore",
                                        PlayCoreLogger.format(playCoreLogger.tag as String, "onError(%d)", arrayOf<Any>(-9))
                                    )
                                }
                                task = Tasks.forException<Any>(UpdateException(-9))
                            } else {
                                AppUpdateService.logger.info("requestUpdateInfo(%s)", packageName)
                                // A single TaskCompletionSource backs the returned task; the
                                // request is posted to the connection manager's handler and
                                // completes that source.
                                val source = TaskCompletionSource<Any>()
                                val requestTask = UpdateRequestTask(updateService, source, packageName, source)
                                val postTask = UpdateRequestTask(connectionManager, source, source, requestTask, 2)
                                connectionManager.getHandler().post(postTask)
                                task = source.task
                            }
                            // Success goes to f_2 with the foreground flag and failure goes to
                            // TaskFailureListener, and both receive the same TaggedCallback.
                            task.addOnSuccessListener(f_2(updateByGpController, foregroundUpdate, updateCallback))
                            task.addOnFailureListener(TaskFailureListener(updateCallback, 21))
                        }
                    }
                }
                // The dialog closes after any path unless the info is silent; this check reads
                // positionAdapter's info, while the branches above read the controller's.
                if (!latestVersionInfo.isSilent) ViewHolder.dismiss()
            }
            11 -> {
                val dialogBuilder = viewAdapter as DialogBuilder
                val idx = positionAdapter as DialogInterface
                val clickListener = dialogBuilder.onClickListener
                // Forwards the click to the builder's listener as BUTTON_POSITIVE, if a listener
                // is set.
                clickListener?.onClick(idx, DialogInterface.BUTTON_POSITIVE)
            }
            12 -> {
                val nj : Nj = viewAdapter as Nj
                val eventJson : Image = positionAdapter as Image
                Nj.a(nj, eventJson, view)
            }
            13 -> {
                val titleBar = viewAdapter as TitleBar
                // Type 13 clears the text of the holder's tertiary view, which must be an
                // EditText.
                val holder = positionAdapter as ComponentHolder
                (holder.tertiary as EditText).setText(null)
            }
            14 -> {
                val titleBar = viewAdapter as TitleBar
                val holder = positionAdapter as ProfileClickSource

                // Any open popup is dismissed and the field is set to null before the holder
                // handles the click, so the field never keeps a dismissed popup.
                if (titleBar.popupWindow != null) {
                    titleBar.popupWindow!!.dismiss()
                    titleBar.popupWindow = null
                }
                val viewHolder = holder.viewHolder
                if (viewHolder != null) {
                    viewHolder.onViewClicked(view)
                }
            }
            15 -> {
                val iconTextViewHolder = viewAdapter as IconTextViewHolder
                val callback = positionAdapter as DebugActionHandler?
                if (callback != null) {
                    // The row position maps to the stored preference: rows 0, 1 and 2 give 1, 2
                    // and 3, and any other row, including NO_POSITION, gives 0.
                    val adapterPosition = iconTextViewHolder.absoluteAdapterPosition
                    val darkModePreference = when (adapterPosition) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 0
                    }
                    val owner = callback.owner as DarkModeDialogFragment
                    owner.adapter.selectedValue = darkModePreference
                    owner.adapter.notifyDataSetChanged()
                    val tmp_bundle = Bundle()
                    tmp_bundle.putInt("bundle_choose_dark_mode", darkModePreference)
                    // The chosen value is sent to the parent under request_result before the
                    // dialog closes.
                    owner.parentFragmentManager.setFragmentResult("request_result", tmp_bundle)
                    owner.dismiss()
                }
            }
            16 -> {
                val item = positionAdapter as DramaItem
                val host = (viewAdapter as HostedListAdapter).host as DramaSearchActivity
                DramaPlayActivity.startWithDrama(host, item, "user_search")
            }
            else -> {
                // Fallback for type 17 and every other value not listed, opening the item with the
                // last_play_banner source.
                val viewHolder = viewAdapter as TelteRelListFragment
                val item = positionAdapter as DramaItem
                DramaPlayActivity.start(viewHolder.requireContext(), item.id, "last_play_banner")
            }
        }
    }

    // Click on a title bar's profile menu item.
    constructor(titleBar: TitleBar, profileClickSource: ProfileClickSource, marker: Int) :
        this(14, titleBar, profileClickSource)
}
