/*
 * Runs one of many small actions, chosen by an integer kind fixed at construction, against a
 * single target object, so one Runnable type can be posted for many unrelated jobs. run casts
 * target to the type that its kind expects, so a kind and target that don't match fail with a cast
 * exception. Kinds 0 to 24 have their own branches, and any other value, including a negative one,
 * takes the latch-waiting branch. Most branches are a single call. The stateful ones are message
 * delivery (6), snapshot-and-write of a key/value store (8), view scanning (12), side-sheet
 * settling (22) and the latch timeout.
 */
package app.task4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.analytics.TargetHolder
import bm.StateBundle
import bo.TaskList
import com.velvotra.director.activity.AdsDebugActivity
import com.telterel.core.ui.activity.DramaFavoritesActivity
import com.telterel.core.ui.activity.PersonalizationActivity
import com.telterel.core.ui.presenter.BaseLandingPresenter
import com.telterel.core.ui.presenter.DramaFavoritesPresenter
import com.google.android.material.sidesheet.SideSheetBehavior
import com.telrazo.activities.LandingActivity
import com.telrazo.service.ToolbarService
import com.telrazo.view.VideoThumbnailView
import com.vungle.ads.internal.ui.view.g_2
import com.vungle.ads.internal.ui.z_2
import dj.SideSheetSettler
import eg.InstrumentationGuard
import h5.PlayerHost
import ads.max.DispatchListener
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.lifecycle.AppContext
import app.ixdatra.ui.RecommendActionListener
import app.ixdatra.ui.VideoThumbnailViewHolder
import mf.ViewFilter
import app.core7.DramaDataController
import rd.DramaLoadException
import rj.PlayerLog
import app.dispatch5.SwitchTask
import rx.StateReceiver
import app.ads4.AdsLifecycleListener
import uf.ViewFinder
import ux.PendingUpdate
import wz.OverlayView
import wz.PanelController
import wz.SpeedSettingsPopup
import x3.ViewWrapper
import contracts.FavoritesView
import xh.ExoPlaybackException
import xh.PendingMessage
import xh.PlaybackTask
import xh.PlayerInternal
import xn.KeyValueStore
import xn.KeyWriter
import yf.ViewCollector
import yf.ViewRecorder
import yf.ViewScanner
import yh.ErrorListener
import yh.EventAction
import z9.LayerBlock
import z9.QueuedTask
import config.ConfigFetcher
import config.RemoteConfigGate

class TaskRunnable : Runnable {

    /**
     * Selects the branch in run; it is never changed after construction.
     */
    @JvmField
    val kind: Int

    /**
     * Every branch casts this to a non-null type, so a null target throws whatever the kind.
     */
    @JvmField
    val target: Any?

    constructor(player: PlayerInternal, message: PendingMessage) {
        // This constructor always selects message delivery.
        this.kind = 6
        this.target = message
    }

    /**
     * The caller must pair kind with a target of the type that run casts to for that kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> z_2.a(true, target as z_2)
            1 -> (target as PanelController).setExpanded(false)
            2 -> (target as SpeedSettingsPopup).close()
            3 -> (target as OverlayView).invalidate()
            4 -> {
                // Detaches the wrapped view from its parent; when the view has no ViewGroup
                // parent, nothing happens.
                val view = (target as ViewWrapper).view
                val viewParent = view.parent
                if (viewParent is ViewGroup) {
                    viewParent.removeView(view)
                }
            }
            5 -> {
                val activity = (target as TargetHolder).owner as AdsDebugActivity
                activity.A()
            }
            6 -> {
                val message = target as PendingMessage
                try {
                    // Waits until no other thread holds the message's lock.
                    synchronized(message) {}
                    // The finally block marks the message processed even when handleMessage
                    // throws.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // Logs the playback exception, then rethrows it wrapped, so it escapes run
                    // instead of being swallowed.
                    throw RuntimeException(e)
                }
            }
            7 -> (target as PlaybackTask).perform()
            8 -> {
                // Here primary holds a marked store reference, secondary an AtomicReference, owner
                // a TaskList and internal a flag passed to the writer.
                val bundle = target as StateBundle
                var map: Map<String, Any?>? = null
                (bundle.secondary as AtomicReference<Any?>).set(null)
                // The mark is checked and cleared under the bundle lock, so two overlapping runs
                // cannot both take the same pending snapshot.
                synchronized(bundle) {
                    if ((bundle.primary as AtomicMarkableReference<*>).isMarked) {
                        val store = (bundle.primary as AtomicMarkableReference<*>).reference as KeyValueStore
                        synchronized(store) {
                            // Copies the entries under the store's own lock, then makes the copy
                            // read-only, so later changes to the store do not reach the write.
                            map = Collections.unmodifiableMap(HashMap(store.entries))
                        }
                        val state = bundle.primary as AtomicMarkableReference<KeyValueStore>
                        // Clears only the mark and keeps the same store, so a second run with no
                        // new mark writes nothing.
                        state.set(state.reference, false)
                    }
                }

                // The write happens outside the bundle lock, and only when this run took a
                // snapshot.
                if (map != null) {
                    val owner = bundle.owner as TaskList
                    (owner.writer as KeyWriter).write(owner.sessionId as String, map, bundle.internal)
                }
            }
            9 -> ((target as TargetHolder).owner as ToolbarService).createNotification()
            10 -> g_2.a(target as g_2)
            11 -> (target as PendingUpdate).apply()
            12 -> {
                val scanner = target as ViewScanner
                val activityRef = scanner.activityRef
                // The whole scan is skipped while InstrumentationGuard reports this class as
                // disabled.
                if (!InstrumentationGuard.isDisabled(ViewScanner::class.java)) {
                    try {
                        try {
                            val root = ViewFinder.findRootView(activityRef.get() as Activity?)
                            val activity = activityRef.get() as Activity?
                            if (root != null && activity != null) {
                                val childViews = ViewCollector.collectViews(root)
                                val iterator = childViews.iterator()

                                while (iterator.hasNext()) {
                                    val view = iterator.next() as View
                                    if (!ViewFilter.isExcluded(view)) {
                                        val text = ViewCollector.textOf(view)
                                        // Only text of 1 to 300 characters counts: an empty label
                                        // or a 301-character text is skipped.
                                        if (text.length > 0 && text.length <= 300) {
                                            ViewRecorder.attach(view, root, activity.localClassName)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // ignored
                        }
                    } catch (e: Throwable) {
                        InstrumentationGuard.handleThrowable(ViewScanner::class.java, e)
                    }
                }
            }
            13 -> {
                val listener = target as ErrorListener
                // Dispatches before releasing, so the listeners still receive this event.
                listener.dispatch(listener.currentEventTime(), 1028, EventAction(27))
                listener.listeners.release()
            }
            14 -> {
                // In this kind, primary holds the Context and secondary the registered
                // StateReceiver.
                val bundle = target as StateBundle
                (bundle.primary as Context).unregisterReceiver(bundle.secondary as StateReceiver)
            }
            15 -> {
                val receiver = target as StateReceiver
                // The player update happens only while the registration bundle's internal flag is
                // true.
                if ((receiver.registration as StateBundle).internal) {
                    val player = (receiver.host as PlayerHost).player
                    player.updateState(3, false)
                }
            }
            16 -> (target as LayerBlock).refresh()
            17 -> (target as QueuedTask).execute()
            18 -> ((target as AdsLifecycleListener).target as QueuedTask).execute()
            19 -> {
                val activity = target as LandingActivity
                // Only DramaLoadException is caught and logged; any other failure from the preload
                // or the fetch escapes run.
                try {
                    val drama = DramaDataController.getInstance(activity)
                    DramaDataController.logger.debug("preloadCache")
                    drama.preloadCache()
                    drama.getForYouDrama(true)
                } catch (e: DramaLoadException) {
                    BaseLandingPresenter.LOG.error(null, e)
                }
            }
            20 -> {
                val presenter = target as DramaFavoritesPresenter
                val view = presenter.attachedView as FavoritesView?
                if (view != null) {
                    val activity = view as DramaFavoritesActivity
                    activity.progressView.visibility = View.VISIBLE
                    activity.listView.visibility = View.GONE
                }
            }
            21 -> (target as PersonalizationActivity).finishWithResult(false)
            22 -> {
                val settler = target as SideSheetSettler
                // posted is cleared before any settling work runs in this step.
                settler.posted = false
                val behavior = settler.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // settleTo runs again with the same targetState only while continueSettling(true)
                // returns true.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settler.settleTo(settler.targetState)
                } else if (behavior.h == 2) {
                    behavior.f(settler.targetState)
                }
            }
            23 -> {
                val thumbnailView = target as VideoThumbnailView
                val handler = thumbnailView.callback
                // With no callback, or no listener on the adapter, the retry is skipped without
                // error.
                if (handler != null) {
                    val adapter = ((handler as DispatchListener).target as VideoThumbnailViewHolder).adapter
                    val listener = adapter.listener as RecommendActionListener?
                    listener?.onRetry()
                }
            }
            24 -> {
                val gate = target as RemoteConfigGate
                RemoteConfigGate.LOG.debug("FRC auto refresh by app foreground")
                gate.refresh()
            }
            else -> {
                // Blocks the running thread for up to 15 seconds, so this kind should not be
                // posted to a thread that must stay responsive.
                val latch = target as CountDownLatch
                val log = ConfigFetcher.LOG
                try {
                    // If the latch reaches zero within 15 s, nothing happens; after 15 s it logs
                    // and posts SwitchTask(14).
                    if (!latch.await(15L, TimeUnit.SECONDS)) {
                        log.debug("timeout after 15 s")
                        AppContext.post(SwitchTask(14))
                    }
                } catch (e: InterruptedException) {
                    log.error(null, e)
                }
            }
        }
    }
}
