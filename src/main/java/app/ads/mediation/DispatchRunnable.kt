/*
 * Runs many unrelated deferred actions through one Runnable, chosen by an integer code and an
 * untyped target. Each branch casts target to the class it expects, so a mismatched pair fails
 * with ClassCastException only when run executes. The secondary constructors fix the code at 9 for
 * a bridge and 26 for a player message, storing that object as target. Any code outside 0 to 28
 * falls into the final branch. BidMachineAdapter uses code 0 to destroy its view after measurement
 * ends.
 */
package app.ads.mediation

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NotificationTimer
import bm.NodeOffsetUtils
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A0
import com.inmobi.media.A2
import com.inmobi.media.Do
import com.inmobi.media.H4
import com.inmobi.media.R8
import com.inmobi.media.U5
import com.inmobi.media.W1
import com.inmobi.media.ko_2
import com.inmobi.media.pi_2
import com.inmobi.media.ui_2
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity
import app.dispatch2.AdViewAdapter
import app.ixdatra.ui.VideoThumbnailViewHolder
import lx.CloseIconComponent
import np.ItemSelectCallback
import app.tasks.MultiTaskRunnable
import nx.EventHandler
import nx.MediaInflater
import nx.PlayerLog
import ads.admob.ProviderBridge
import app.core7.DramaApiController
import pi.CompletionTracker
import app.drama.ui.DetailsActionClickListener
import app.drama.ui.DramaDetailsSheet
import app.drama.ui.GuessYouLikeFragment
import q30.Job2
import qw.VastAdAdapter
import ads.admob.AdmobBannerAdProvider
import ads.admob.BannerAdCallback
import app.model.ProviderException
import adevent.AdEventInfo
import rx.ExoPlayerImpl
import rx.NoisyAudioReceiver
import rx.PlayerComponentListener
import rx.PlayerError
import rx.PlayerInternal
import rx.PlayerMessage
import preload.AdPreloader
import app.drama4.DramaNotificationTrigger
import sw.SdkLogs
import app.ads4.AdsListener
import app.ads4.TelteRelFragment
import th.ApiServiceImpl
import ub.AdEvent
import uh.ApiService
import mraid.AdJob
import java.util.UUID

/**
 * Runs one of several deferred actions, selected by [type], against [target].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {

    constructor(bridge: ProviderBridge, event: AdEvent) : this(bridge, 9)

    constructor(playerInternal: PlayerInternal, message: PlayerMessage) : this(message, 26)

    override fun run() {
        when (type) {
            // Mirrors the direct path in BidMachineAdapter.destroy: a destroy failure is logged,
            // and the field is cleared regardless.
            0 -> {
                val adapter = target as BidMachineAdapter
                try {
                    adapter.wrapper?.destroy()
                } catch (t: Throwable) {
                    SdkLogs.logError(t)
                }
                adapter.wrapper = null
            }

            1 -> {
                val adapter = target as AdViewAdapter
                try {
                    (adapter.jobTask as AdJob?)?.destroy()
                } catch (t: Throwable) {
                    SdkLogs.logError(t)
                }
                adapter.jobTask = null
            }

            2 -> {
                val controller = target as DramaApiController
                try {
                    controller.init()
                } catch (e: ProviderException) {
                    DramaApiController.logger.error("Init failed", e)
                }
            }

            3 -> {
                val tracker = target as CompletionTracker
                // Each run decrements the count under the lock and does nothing once the tracker
                // is done. For example, a count of 1 drops to 0 and completes the tracker, while a
                // count already at 0 drops to -1 and records an IllegalStateException as the
                // failure instead.
                synchronized(tracker.lock) {
                    if (!tracker.isDone) {
                        tracker.pendingCount = tracker.pendingCount - 1
                        if (tracker.pendingCount <= 0) {
                            if (tracker.pendingCount < 0) {
                                val exception = IllegalStateException()
                                synchronized(tracker.lock) {
                                    tracker.failure = exception
                                }
                            } else {
                                tracker.complete()
                            }
                        }
                    }
                }
            }

            4 -> {
                InMobiAudio.a(target as InMobiAudio)
            }

            5 -> {
                val sheet = target as DramaDetailsSheet
                // A description of five lines is clamped to three and made tappable along with the
                // arrow (listener codes 0 and 1); three or fewer lines leave it untappable and
                // hide the arrow.
                if (sheet.descView.lineCount > 3) {
                    sheet.descView.maxLines = 3
                    sheet.descView.setOnClickListener(DetailsActionClickListener(sheet, 0))
                    sheet.angleIcon.setOnClickListener(DetailsActionClickListener(sheet, 1))
                    sheet.angleIcon.visibility = View.VISIBLE
                } else {
                    sheet.descView.setOnClickListener(null)
                    sheet.angleIcon.visibility = View.GONE
                }
            }

            6 -> {
                val fragment = target as GuessYouLikeFragment
                // The pager's first child must be a RecyclerView. Playback starts only if the item
                // at pendingPosition is bound to a thumbnail holder.
                val recycler = fragment.contentPager.getChildAt(0) as RecyclerView
                val vh = recycler.findViewHolderForAdapterPosition(fragment.pendingPosition)
                if (vh is VideoThumbnailViewHolder) {
                    val item = fragment.adapter.getItem(fragment.pendingPosition)
                    vh.thumbnail.startPlayback(fragment, item)
                    // The contains check keeps each drama id in the list once, even over repeated
                    // runs.
                    if (item != null && !fragment.shownDramaIds.contains(item.getDramaId())) {
                        fragment.shownDramaIds.add(item.getDramaId())
                    }
                }
            }

            7 -> {
                // A null target is allowed and does nothing.
                val job = target as Job2?
                job?.cancel(null)
            }

            8 -> {
                val adapter = target as VastAdAdapter
                // The controller is called and then dropped, so a second run finds null and skips
                // it.
                adapter.vastController?.t()
                adapter.vastController = null
            }

            9 -> {
                val bridge = target as ProviderBridge
                AdmobBannerAdProvider.logger.debug("==> onAdClicked")

                // Every registered listener gets the click with code 3 and the provider's current
                // sessionId under scene "B_Test".
                for (listener in TelteRelFragment.instance.listeners) {
                    (listener as AdsListener).onAdClicked(
                        3,
                        AdEventInfo("B_Test", (bridge.owner as AdmobBannerAdProvider).sessionId, null)
                    )
                }

            }

            10 -> {
                val bannerCallback = target as BannerAdCallback
                AdmobBannerAdProvider.logger.debug("==> onAdRefreshed, scene: B_Test")
                // Each refresh replaces the session id with a fresh random UUID before the
                // listeners are notified.
                bannerCallback.provider.sessionId = UUID.randomUUID().toString()
                // Auto-refresh reloads the ad -> tell listeners the view is ready again.
                for (listener in TelteRelFragment.instance.listeners) {
                    (listener as AdsListener).onAdLoaded(3)
                }

            }

            // Codes 11 to 19 each pass the cast target to a static method.
            11 -> A0.a(target as A0)
            12 -> A2.a(target as A2)
            13 -> Do.a(target as Do)
            14 -> H4.a(target as H4)
            15 -> R8.a(target as U5)
            16 -> W1.a(target as W1)
            17 -> ko_2.c(target as ko_2)
            18 -> pi_2.a(target as pi_2)
            19 -> ui_2.a(target as ui_2)

            20 -> {
                (target as CommonGuideDialogActivity).finish()
            }
            21 -> {
                val act = target as PermissionRequestAutoCloseActivity
                // Passes the activity to its static recheck rather than calling an instance
                // method.
                PermissionRequestAutoCloseActivity.recheckPermission(act)
            }

            22 -> com.vungle.ads.internal.omsdk.c_2.a(target as com.vungle.ads.internal.omsdk.c_2)
            23 -> {
                val holder = target as NodeOffsetUtils
                (holder.context as Context).unregisterReceiver(holder.receiver as NoisyAudioReceiver)
            }
            24 -> {
                val receiver = target as NoisyAudioReceiver
                // Play-when-ready is cleared with reason 3 only while the manager still reports
                // the receiver as registered.
                if ((receiver.manager as NodeOffsetUtils).registered) {
                    (receiver.listener as PlayerComponentListener).player.updatePlayWhenReady(3, false)
                }
            }

            25 -> {
                val player = target as ExoPlayerImpl
                val connectionHolder = player.connectionHolder
                val context = player.context
                val codecManager = MediaInflater.sdkVersion
                val sessionId =
                    CloseIconComponent.getAudioManager(context).generateAudioSessionId()
                connectionHolder.audioSessionId = sessionId
                val eventDispatcher = connectionHolder.eventHandler as EventHandler
                eventDispatcher.post(MultiTaskRunnable(5, connectionHolder, sessionId))
            }

            26 -> {
                val runnable = target as PlayerMessage
                try {
                    synchronized(runnable) {}
                    try {
                        runnable.messageTarget.handleMessage(runnable.messageType, runnable.payload)
                    } finally {
                        // Runs in finally, so the message is marked processed even when
                        // handleMessage throws.
                        runnable.markAsProcessed(true)
                    }
                } catch (e: PlayerError) {
                    PlayerLog.logError(
                        "ExoPlayerImplInternal", "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The PlayerError is logged, then rethrown wrapped, so run still fails on this
                    // thread.
                    throw RuntimeException(e)
                }
            }

            27 -> {
                val preloader = target as AdPreloader
                preloader.startLoad()
            }

            28 -> {
                val trigger = (target as NotificationTimer).trigger as DramaNotificationTrigger
                // Passes the "timer" action to the trigger held by the NotificationTimer target.
                trigger.handleNotificationAction("timer")
            }

            else -> {
                // Any type outside 0 to 28 lands here and treats target as a ComponentHolder.
                val provider = target as app.core6.ComponentHolder
                // The quaternary member must be an ApiServiceImpl; the callback built around the
                // holder uses code 28.
                val uApiService = provider.quaternary as ApiService
                val callback = ItemSelectCallback(provider, 28)
                (uApiService as ApiServiceImpl).enqueue(callback)
            }
        }
    }
}
