/*
 * Dispatches many small callbacks from one class, where the integer type given at construction
 * picks which branch several interface methods run. Each method casts its untyped argument to the
 * class that branch expects, so passing the wrong kind of object for the chosen type throws a
 * ClassCastException. Instances hold no mutable state, so calls are independent and need no order.
 */
package app.core8

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.a0_2
import app.adelements.BaseElement
import app.ads3.AdPhase
import app.adphase.ListenerNotifier
import app.bundling.BundleState
import app.bundling.BundleStateCreator
import app.components.InstanceFactory
import app.container.DependencyContainer
import app.core2.Consumer2
import app.debuglog.DebugLog
import app.extraction.ExtractorFactory
import app.extraction.MediaExtractor
import app.formats.FormatExtractor
import app.misc.AppConstants
import app.lifecycle.AppContext
import app.media2.PagerState
import app.network.NetworkStateCheck
import app.playback.EventFlags
import app.playback.ListenerWrapper
import app.playback.PlayerListener
import app.playbackerror.PlayerError
import app.playbackstats.PlaybackObserver
import app.playerevents.IterationFinishedEvent
import app.playerevents.ListenerEvent
import app.sessions.SessionEvent
import app.sessions.SessionEventType
import app.sessions.SessionEvents
import app.sessionstate.SessionState
import app.signals.Signal
import app.supply.ValueSupplier
import app.tasks.ActionExecutor
import app.threading.MainThread
import app.transport.PayloadTransformer
import app.viewbinding.ViewPopulator
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.inmobi.media.sh_2
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import one.drama.shorts.R
import video.BrokenCreativeHandler
import video.CreativeTask

/**
 * Only getValue, execute, create, invoke and onPurchasesUpdated switch on type; every other
 * override behaves the same for any type.
 */
class MultiTypeHandler(val type: Int) : ExtractorFactory, InstanceFactory, ActionExecutor,
    ValueSupplier,
    PayloadTransformer, PurchasesUpdatedListener, BundleStateCreator, IterationFinishedEvent, ListenerEvent, Consumer2,
    OnFailureListener, ViewPopulator {

    /**
     * The owner argument is discarded; only the type is kept.
     */
    constructor(owner: Any?, type: Int) : this(type)

    override fun getValue(): Any {
        return when (type) {
            // Type 26 yields the permission message string; every other type yields the current
            // year as an Int.
            26 -> {
                NetworkStateCheck.handler
                "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration."
            }
            else -> {
                // Falls back to a fixed locale and then to GMT when the default calendar cannot be created
                val instance: Calendar = try {
                    Calendar.getInstance()
                } catch (e: Throwable) {
                    try {
                        Calendar.getInstance(Locale.US)
                    } catch (e1: Throwable) {
                        Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
                    }
                }
                // The year comes from whichever calendar was built, so under the GMT fallback it
                // is the GMT year, which can differ from the local year around midnight at year
                // end.
                instance.get(Calendar.YEAR)
            }
        }
    }

    override fun execute(param: Any) {
        when (type) {
            // Collapse first dispatches OnCollapse on the pager events, then posts a main-thread
            // notifier for each BaseElement in listeners, extraListeners and observers, and for
            // the layer state itself. Codes 10 to 13 tell the notifier which source it came from,
            // and entries that are not BaseElement are skipped.
            18 -> {
                val task = param as AdPhase
                DebugLog.log(task.logTag, "AdPhase - onCollapsed", false)
                task.graphicsLayerState().events.dispatch(PagerState.OnCollapse)
                task.listeners.forEach { if (it is BaseElement) MainThread.post(ListenerNotifier(it, 10)) }
                task.extraListeners.forEach { if (it is BaseElement) MainThread.post(ListenerNotifier(it, 11)) }
                task.observers.forEach { if (it is BaseElement) MainThread.post(ListenerNotifier(it, 12)) }
                task.graphicsLayerState().let { if (it is BaseElement) MainThread.post(ListenerNotifier(it, 13)) }
            }
            19 -> (param as AdPhase).refresh()
            20 -> (param as AdPhase).applyState(false)
            // Expand only logs and dispatches OnExpand; unlike collapse it posts no notifiers.
            21 -> {
                val task = param as AdPhase
                DebugLog.log(task.logTag, "AdPhase - onExpanded", false)
                task.graphicsLayerState().events.dispatch(PagerState.OnExpand)
            }
            else -> {
                val c = param as BrokenCreativeHandler
                c.currentCreative = null
                c.controller.reset()
                MainThread.post(CreativeTask(c, 2))
            }
        }
    }

    /**
     * ExecutorService.shutdown stops new submissions but lets queued tasks finish; it does not
     * wait for them.
     */
    override fun accept(consumer: Any) {
        (consumer as ExecutorService).shutdown()
    }

    /**
     * Codes 0 to 2 return scheduled executors from three registrar suppliers, and 3 returns
     * ComponentInstance. Codes 6 and 9 delegate with the container, and every other code,
     * including 4, 5, 7 and 8, falls through to FirebaseSessionsRegistrar.a.
     */
    override fun create(container: DependencyContainer): Any {
        return when (type) {
            0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            2 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            3 -> ComponentInstance
            6 -> FirebaseInstallationsRegistrar.a(container)
            9 -> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    override fun createExtractors(): Array<MediaExtractor> {
        return arrayOf(
            FormatExtractor()
        )
    }

    /**
     * The event is encoded to a string, then returned as UTF-8 bytes; the logged event type is
     * fixed at SESSION_START whatever the input.
     */
    override fun apply(input: Any?): Any {
        val p = input as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(p)
        val eventType = SessionEventType.SESSION_START
        Log.d("FirebaseSessions", "Session Event Type: ${eventType.name}")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    private fun handleEvent(event: Signal) {
    }

    override fun invoke(param: Any) {
        when (type) {
            15 -> {
                // Type 15 wraps the timeout message in a PlayerError with code 1003 and reports it
                // through onPlayerError.
                val cause = a0_2("Player release timed out.", 0)
                (param as PlayerListener).onPlayerError(PlayerError(2, cause, 1003))
            }
            16 -> {
                (param as PlayerListener).onRenderedFirstFrame()
            }
            28 -> {
                (param as PlaybackObserver).javaClass
            }
            else -> {
                (param as PlaybackObserver).javaClass
            }
        }
    }

    override fun onFailure(e: Exception) {
        android.util.Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        list: MutableList<Purchase>?
    ) {
        // Code 11 routes to b and any other code to a; both receive the result and the possibly
        // null purchase list unchanged.
        when (type) {
            11 -> sh_2.b(result, list)
            else -> sh_2.a(result, list)
        }
    }

    override fun restoreState(bundle: Bundle): BundleState {
        // Missing int keys default to -1, and the byte array is null when its key is absent.
        return SessionState(
            bundle.getInt(SessionState.KEY_PRIMARY, -1),
            bundle.getInt(SessionState.KEY_SECONDARY, -1),
            bundle.getInt(SessionState.KEY_TERTIARY, -1),
            bundle.getByteArray(SessionState.KEY_DATA)
        )
    }

    /**
     * The flags are wrapped in a ListenerWrapper before being passed to onEvents.
     */
    override fun addListener(
        renderer: Any,
        listener: EventFlags
    ) {
        (renderer as PlayerListener).onEvents(ListenerWrapper(listener))
    }

    /**
     * Tints the background panel blue and clears iv_app before showing the app icon; each !!
     * throws if the view lacks that id.
     */
    override fun populateAppIcon(view: View) {
        view.findViewById<ImageView>(R.id.iv_background_panel)!!.setColorFilter(Color.BLUE)
        view.findViewById<ImageView>(R.id.iv_app)!!.setImageDrawable(null)
        val appIcon = view.findViewById<ImageView>(R.id.iv_app_icon)

        val appContext = AppContext.context
        val packageName = appContext.packageName
        val log = AppConstants.logger
        val pm = appContext.packageManager
        var icon: Drawable? = null
        // A missing package is logged as a warning rather than thrown. The icon then stays null,
        // as it does when applicationInfo is null, so the icon view is cleared rather than left
        // with a stale image.
        try {
            icon = pm.getPackageInfo(packageName, 0).applicationInfo?.loadIcon(pm)
        } catch (e: Exception) {
            log.warn(null, e)
        }
        appIcon!!.setImageDrawable(icon)
    }
}
