/*
 * Implements a dozen unrelated callback, factory and listener interfaces in one class that holds a
 * captured owner object and an integer actionType. Each override casts owner to the one type it
 * needs and forwards work to it. create, invoke and contains also branch on actionType. The others
 * ignore it. The work covers reflective object creation, the ad debug menu, player event fan-out
 * and metrics, transfer progress, consent and condition persistence. No state is shared beyond the
 * two fields, so callers must pair each actionType with an owner of the matching type, or the cast
 * throws ClassCastException.
 */
package app.debug

import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.qq2
import adchoices.AdChoicesPosition
import adchoices.VideoConfig
import adcore.AdController
import admob.AdmobNetwork
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.h1_2
import bannercallback.BannerCallback
import bench.BenchAppOpenProvider
import bench.BenchInterstitialProvider
import benchappopen.AppOpenBenchCallback
import benchinterstitial.InterstitialBenchCallback
import callback.ValueAction
import ads.max.DispatchListener
import com.velvotra.director.activity.AdsDebugActivity
import com.velvotra.director.activity.BaseAppOpenLandingActivity
import com.bytedance.sdk.shortplay.api.PSSDK
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.telrazo.view.VideoThumbnailView
import com.vungle.ads.internal.ui.view.b_2
import com.vungle.ads.internal.ui.view.n_2
import common.AppGlobals
import conditions.ConditionStore
import conditions.ConditionUpdate
import conditions.KeyChecker
import conditions.KeyFilter
import consent.ConsentCompleteListener
import consent.ConsentHelper
import consent.PrivacyFormListener
import consentui.ConsentUpdateCallback
import construct.InstanceAllocator
import construct.ObjectFactory
import contextsupport.ContextBridge
import contextutil.ContextAdapter
import core.ConditionHost
import decoding.DecoderStats
import app.ixdatra.ui.RecommendActionListener
import app.ixdatra.ui.VideoThumbnailViewHolder
import interstitialcallback.InterstitialCallback
import io.bidmachine.ContextProvider
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import listeners.ListenerEvent
import app.torvetor.item.ItemClickListener
import holder.LoadInfo
import mediasource.MediaLoadInfo
import messaging.MessageSource
import nativeappopen.NativeAppOpenCallback
import nativecallback.NativeAdCallback
import nativedebug.NativeDebugListener
import nativefull.NativeAppOpenProvider
import nativefull.NativeInterstitialProvider
import nativeinterstitial.NativeInterstitialCallback
import nativerequest.MediaRatio
import nativerequest.NativeFormat
import nativerequest.NativeLoader
import nativerequest.NativeRequest
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs
import one.drama.shorts.R
import org.json.JSONObject
import playback.DeviceDetails
import playback.MediaDetails
import playback.PlaybackFailure
import playback.PlayerEventListener
import playback.PlayerRef
import playbackstats.EventTimestamp
import playbackstats.PlaybackMetricsCollector
import rating.RatingPrompt
import reflection.ReflectionUtil
import rewardcallback.RewardedCallback
import snapshot.SnapshotRegistry
import subtitles.CueList
import app.task3.ValueSupplier
import trackselect.TrackSelectionSettings
import transfer.TransferTask

/**
 * One callback object shared by many call sites: [owner] is the captured value and
 * [actionType] selects which behaviour the multi-purpose callbacks run.
 */
class DebugActionHandler(
    val owner: Any,
    val actionType: Int) : OnDatabaseResetListener, ValueAction, ConsentCompleteListener, ListenerEvent,
    ObjectFactory, b_2, h1_2, ItemClickListener, ValueSupplier, PSSDK.IClickInterceptor,
    Continuation<Any?, Any?>, KeyChecker {

    /**
     * Keeps only mediaLoadInfo and fixes actionType at 15, which invoke does not list explicitly.
     * A handler built here therefore takes the else branch there and copies loadInfo.dataType into
     * the collector's loadErrorType. eventTime, loadInfo, error and wasCanceled are discarded.
     */
    constructor(
        eventTime: EventTimestamp,
        loadInfo: LoadInfo,
        mediaLoadInfo: MediaLoadInfo,
        error: IOException,
        wasCanceled: Boolean
    ) : this(mediaLoadInfo, 15)

    /**
     * Discards eventTime and keeps owner and actionType unchanged.
     */
    constructor(eventTime: EventTimestamp, owner: Any, actionType: Int) : this(owner, actionType)

    /**
     * Passes the owner, cast to n_2, and both coordinates straight to the static n_2.a. actionType
     * is not consulted.
     */
    override fun a(x: Float, y: Float) {
        n_2.a(owner as n_2, x, y)
    }

    /**
     * With actionType 9 the owner must be a Constructor, which is invoked with no arguments. Any
     * other value treats owner as a Class and delegates to InstanceAllocator. Every failure is
     * rethrown as a RuntimeException whose message names the constructor or type.
     */
    override fun create(): Any? {
        return when (actionType) {
            9 -> {
                val constructor = owner as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.constructorToString(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // Wraps the cause rather than e, so the reported exception is the one the
                    // constructor body threw, not the reflective wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtil.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val helper = ReflectionUtil.helper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val type = owner as Class<*>
                try {
                    // Any exception from the allocator is wrapped, with a message suggesting an
                    // InstanceCreator, TypeAdapter or no-args constructor.
                    InstanceAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " +
                                type +
                                ". Registering an InstanceCreator" +
                                " or a TypeAdapter for this type, or adding a no-args" +
                                " constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * The owner must be the Function2 observer that was registered earlier. The list is replaced
     * with the result of minus while holding SnapshotRegistry.lock, so a concurrent add or remove
     * under the same lock cannot be lost. Removing an observer that is not present leaves the
     * contents unchanged.
     */
    fun removeListener() {
        val observer = owner as Function2<*, *, *>
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers.minus(observer)
        }
    }

    /**
     * value must be a String. The message is handed to the source's listener along with the source
     * itself, so one listener can serve several sources.
     */
    override fun execute(value: Any?) {
        val source = owner as MessageSource
        val message = value as String
        source.listener.onMessage(source, message)
    }

    /**
     * groupId is ignored and itemId alone picks the debug action. Ids outside 5, 7–11 and 14–22 do
     * nothing. The owner must be an AdsDebugActivity.
     */
    override fun onItemClick(groupId: Int, itemId: Int) {
        val activity = owner as AdsDebugActivity
        val logger = AdsDebugActivity.LOG
        val defaultEnabled = false
        when (itemId) {
            // Opens the current network's debug tool. This gate applies only to AdMob: when test
            // ads are not enabled in the "ad_config" preferences, the device must pass the check
            // below first.
            5 -> {
                if (AdController.getInstance().network is AdmobNetwork) {
                    val sharedPreferences = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                    // If the preferences object is null, the fallback is !defaultEnabled, which is
                    // true. The test-device check then runs, just as when the stored flag is
                    // false.
                    if (if (sharedPreferences != null) !sharedPreferences.getBoolean(
                            "is_test_ads_enabled",
                            false
                        ) else !defaultEnabled
                    ) {
                        if (gt0.b) {
                            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
                        }
                        // When this nested a(activity) check returns false, a toast asks for test
                        // ads or a test device, and the method returns before the debug tool
                        // opens.
                        if (!((gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).a1
                                .get() as qq2).a().a(activity)
                        ) {
                            Toast.makeText(
                                activity,
                                "Please enable Use Test Ads or add your device as Test Device",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }
                }
                val network = AdController.getInstance().network
                // A null network means nothing opens and no message is shown.
                network?.openDebugTool(activity)
            }
            7 -> {
                // Any earlier banner is destroyed and cleared before a new one is requested, so
                // the activity never holds two banners. The container is made visible again
                // because item 11 sets it to GONE.
                val bannerAd = activity.bannerAd
                if (bannerAd != null) {
                    bannerAd.destroy()
                    activity.bannerAd = null
                }
                // The !! throws if the current layout has no banner container.
                val group = activity.findViewById<ViewGroup>(R.id.banner_ad_container)!!
                group.visibility = View.VISIBLE
                activity.bannerAd = AdController.getInstance().showBanner(activity, group, BannerCallback())
            }
            8 -> {
                // The old native ad is destroyed even when the "N_test" placement (type 4) turns
                // out to be disabled. In that case the container keeps whatever it showed and
                // nothing new loads.
                val nativeAd = activity.nativeAd
                if (nativeAd != null) {
                    nativeAd.destroy()
                    activity.nativeAd = null
                }
                if (!AdController.getInstance().isAdEnabled(4, "N_test")) {
                    return
                }
                val group = activity.findViewById<ViewGroup>(R.id.native_ad_container)!!
                // The placeholder is added with MATCH_PARENT width (-1) and WRAP_CONTENT height
                // (-2). It fills the container while loading, and the callback is given the same
                // group.
                val view = View.inflate(activity, R.layout.view_ads_native_1_placeholder, null)
                if (view != null) {
                    group.removeAllViews()
                    group.addView(view, ViewGroup.LayoutParams(-1, -2))
                }
                activity.nativeAd = AdController.getInstance().loadNative(NativeAdCallback(11, activity, group))
            }
            9 -> {
                // Shows the "I_Test" interstitial only when both config and interstitials exist.
                // Otherwise onFailed is called directly, so the callback's failure path still
                // runs.
                val controller = AdController.getInstance()
                val callback = InterstitialCallback()
                if (controller.config != null) {
                    val interstitials = controller.interstitials
                    if (interstitials != null) {
                        interstitials.show(activity, "I_Test", callback)
                        return
                    }
                }
                callback.onFailed()
            }
            10 -> {
                val controller = AdController.getInstance()
                val callback = RewardedCallback()
                if (controller.config != null) {
                    // Unlike item 9, a missing config or rewarded provider ends silently, and the
                    // callback never fires.
                    val rewarded = controller.rewarded ?: return
                    rewarded.show(activity, callback)
                }
            }
            11 -> {
                // Only the views are cleared and hidden here. The ad objects stay in
                // activity.bannerAd and activity.nativeAd until item 7 or 8 destroys them.
                val group = activity.findViewById<ViewGroup>(R.id.banner_ad_container)!!
                group.removeAllViews()
                group.visibility = View.GONE
                val nativeGroup = activity.findViewById<ViewGroup>(R.id.native_ad_container)!!
                nativeGroup.removeAllViews()
                nativeGroup.visibility = View.GONE
            }
            14 -> {
                // Builds a native-only request directly through NativeLoader, bypassing
                // AdController. It uses empty collections, an unknown media ratio, AdChoices at
                // the top right and a video config of all false flags. NativeDebugListener
                // receives the outcome.
                val list = java.util.Collections.singletonList(NativeFormat.NATIVE)
                val set = LinkedHashSet<Any?>()
                val map = LinkedHashMap<Any?, Any?>()
                val bundle = android.os.Bundle()
                val hashSet = HashSet<Any?>()
                val otherHashSet = HashSet<Any?>()
                val extraMap = LinkedHashMap<Any?, Any?>()
                val emptyFirst = emptyList<Any>()
                val mediaRatio = MediaRatio.UNKNOWN
                val adChoicesPosition = AdChoicesPosition.TOP_RIGHT
                val emptySecond = emptyList<Any>()
                val videoConfig = VideoConfig(false, false, false)
                val formats = list.toList()
                NativeLoader.load(
                    NativeRequest(
                        "ca-app-pub-0000000000000000/0000000000",
                        set, null, map, bundle, hashSet, otherHashSet, extraMap, null, formats, emptyFirst, false,
                        mediaRatio, adChoicesPosition, videoConfig, null, false, false, null, emptySecond, false, false
                    ), NativeDebugListener(activity)
                )
            }
            15 -> {
                // Starts a consent info update. ConsentUpdateCallback handles the result on the
                // activity.
                ConsentHelper.requestConsentInfo(activity, ConsentUpdateCallback(activity))
            }
            16 -> {
                val enabled = ConsentHelper.enabled
                // Consent status 0 is UMP's UNKNOWN, meaning info has not been fetched, so the
                // user is asked to run item 15 first. With a known status, the privacy form opens
                // only when options are REQUIRED. Otherwise a failure toast is shown.
                if (UserMessagingPlatform.getConsentInformation(activity).consentStatus != 0) {
                    if (UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                        UserMessagingPlatform.showPrivacyOptionsForm(activity, PrivacyFormListener(activity))
                        return
                    }
                    Toast.makeText(activity, "Failed to show UMP form", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(activity, "Please update UMP status first", Toast.LENGTH_LONG).show()
                }
            }
            17 -> {
                val enabled = ConsentHelper.enabled
                // Resets the UMP SDK state and removes "last_consent_status" from "th_ump_config",
                // since putString with null removes the key. apply updates the in-memory
                // preferences at once, so refreshUmpStatus already sees the cleared value.
                UserMessagingPlatform.getConsentInformation(activity).reset()
                val sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE)
                val editor = sharedPreferences?.edit()
                if (editor != null) {
                    editor.putString("last_consent_status", null)
                    editor.apply()
                }
                activity.refreshUmpStatus()
                Toast.makeText(activity, "UMP cleared", Toast.LENGTH_SHORT).show()
            }
            18 -> {
                // TextUtils.isEmpty covers both null and empty, so either case shows the not-found
                // toast instead of copying.
                val tcString = ConsentHelper.getTcString(activity)
                if (!TextUtils.isEmpty(tcString)) {
                    val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
                    val clip = ClipData.newPlainText(null, tcString)
                    clipboardManager.setPrimaryClip(clip)
                    Toast.makeText(activity, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Ump TC String is not found", Toast.LENGTH_SHORT).show()
                }
            }
            19 -> {
                // Items 19 and 20 create fresh bench providers by name and show only when isReady
                // is true. Otherwise nothing happens.
                val provider = BenchInterstitialProvider("FullScreenNativeInterstitialBenchAdProvider")
                if (provider.isReady()) {
                    provider.show(activity, "debug", InterstitialBenchCallback())
                }
            }
            20 -> {
                val provider = BenchAppOpenProvider("FullScreenNativeAppOpenBenchAdProvider")
                if (provider.isReady()) {
                    provider.show(activity, "debug", AppOpenBenchCallback())
                }
            }
            21 -> {
                // Items 21 and 22 look up an already-registered provider. A null result means no
                // ad is shown.
                val provider = AdsDebugActivity.findProvider(NativeInterstitialProvider::class.java)
                if (provider != null) {
                    provider.show(activity, "debug", NativeInterstitialCallback())
                }
            }
            22 -> {
                val provider = AdsDebugActivity.findProvider(NativeAppOpenProvider::class.java)
                if (provider != null) {
                    provider.show(activity, "debug", NativeAppOpenCallback())
                }
            }
            else -> {
            }
        }
    }

    /**
     * Percent is -1 when total is -1 or 0, meaning unknown. Otherwise it is current*100/total, so
     * total 2000 and current 500 give 25.0. Nothing happens when the task has no progressTracker.
     */
    fun onProgressUpdate(total: Long, current: Long) {
        val tracker = (owner as TransferTask).progressTracker ?: return
        val percent = if (total != -1L && total != 0L) current * 100.0f / total else -1.0f
        tracker.progress.current = current
        tracker.progress.percent = percent
        // Message 10 is posted only when the total changes, so repeated calls with the same total
        // just update the shared progress fields. A null handler still updates tracker.total. For
        // example, total 0x1_0000_0005 is sent as arg1 1 and arg2 5.
        if (total != tracker.total) {
            tracker.total = total
            val handler = tracker.handler
            // The 64-bit total is split into two ints for the message arguments
            handler?.obtainMessage(10, (total shr 32).toInt(), total.toInt(), tracker)?.sendToTarget()
        }
    }

    /**
     * Wraps the provider's application context with ContextAdapter and then ContextBridge, and
     * returns the wrapper.
     */
    override fun get(): Any? {
        val provider = owner as ContextProvider
        val initialized = ContextBridge.initialized
        return ContextBridge.wrap(ContextAdapter.adapt(provider.getApplicationContext()))
    }

    /**
     * actionType selects the event. Types 3–8 forward the owner's data to a PlayerEventListener,
     * and 13 and 14 update a PlaybackMetricsCollector. Any other value, such as 15 from the
     * load-error constructor, records a load error type. The listener must match the branch's
     * cast.
     */
    override fun invoke(listener: Any) {
        when (actionType) {
            3 -> {
                val details = owner as MediaDetails
                (listener as PlayerEventListener).onMediaMetadataChanged(details)
            }
            4 -> {
                val settings = owner as TrackSelectionSettings
                (listener as PlayerEventListener).onTrackSelectionParametersChanged(settings)
            }
            5 -> {
                val cues = owner as CueList
                (listener as PlayerEventListener).onCues(cues)
            }
            6 -> {
                // Reads the player's mediaDetails when invoke runs, not when the handler was
                // built, so each listener gets the current value.
                val playerRef = owner as PlayerRef
                (listener as PlayerEventListener).onMediaMetadataChanged(playerRef.player.mediaDetails)
            }
            7 -> {
                val metadata = owner as Metadata
                (listener as PlayerEventListener).onMetadata(metadata)
            }
            8 -> {
                val deviceDetails = owner as DeviceDetails
                (listener as PlayerEventListener).onDeviceInfoChanged(deviceDetails)
            }
            13 -> {
                // Overwrites any failure stored earlier, so only the latest pending failure is
                // kept.
                val failure = owner as PlaybackFailure
                (listener as PlaybackMetricsCollector).pendingFailure = failure
            }
            14 -> {
                val stats = owner as DecoderStats
                val collector = listener as PlaybackMetricsCollector
                // Counts accumulate across calls. Stats of 3 then 2 dropped buffers leave
                // droppedFrames 5 higher.
                collector.droppedFrames += stats.droppedBuffers
                collector.playedFrames += stats.renderedBuffers
            }
            else -> {
                val loadInfo = owner as MediaLoadInfo
                val collector = listener as PlaybackMetricsCollector
                collector.loadErrorType = loadInfo.dataType
            }
        }
    }

    /**
     * Only a true "no_thanks_button_clicked" sets the flag. A missing key reads as false and
     * leaves noThanksClicked as it was, never resetting it.
     */
    override fun k(bundle: Bundle, requestKey: String) {
        val prompt = owner as RatingPrompt
        if (bundle.getBoolean("no_thanks_button_clicked")) {
            prompt.noThanksClicked = true
        }
    }

    /**
     * If the landing activity is in the foreground, landing continues immediately. While it is
     * paused, the static pendingAction is set to 5 instead of continuing.
     */
    override fun onComplete() {
        val activity = owner as BaseAppOpenLandingActivity<*>
        BaseAppOpenLandingActivity.LOG.debug("Handle UMP complete")
        if (!activity.paused) {
            activity.continueLanding()
            return
        }
        BaseAppOpenLandingActivity.pendingAction = 5
    }

    /**
     * Clears the impression preferences whenever the database is reset.
     */
    override fun onDatabaseReset() {
        (owner as SessionImpressionPrefs).nukePrefs()
    }

    /**
     * Walks from the view's callback through the DispatchListener target and view holder to the
     * adapter's listener, and asks it to retry. Returns true in every case, including when no
     * callback or listener is found.
     */
    override fun onInterceptClick(): Boolean {
        val listener = (owner as VideoThumbnailView).callback
        if (listener != null) {
            val controller = ((listener as DispatchListener).target as VideoThumbnailViewHolder).adapter.listener as RecommendActionListener?
            if (controller != null) {
                controller.onRetry()
            }
        }
        return true
    }

    /**
     * On success, the update is merged into the stored conditions. A null value deletes the key
     * and any other value overwrites it, so {a:1,b:2} with {b:null,c:3} becomes {a:1,c:3}. The
     * whole map is then saved as JSON under "custom_conditions". On failure, the task's exception
     * is rethrown, and FALSE is returned only when there is none.
     */
    override fun then(task: Task<Any?>): Any? {
        val update = owner as ConditionUpdate
        if (task.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            val map = ConditionStore.currentConditions() as HashMap<Any?, Any?>
            for (entry in (update.conditions as Map<*, *>).entries) {
                if (entry.value == null) {
                    map.remove(entry.key)
                    continue
                }
                // Keys and values must be Strings, or the cast throws ClassCastException before
                // anything is saved.
                map[entry.key as String] = entry.value as String
            }
            ConditionStore.prefs.putString(AppGlobals.context, "custom_conditions", JSONObject(map as Map<*, *>).toString())
            return java.lang.Boolean.TRUE
        } else {
            val exception = task.exception
            if (exception == null) {
                return java.lang.Boolean.FALSE
            } else {
                throw exception
            }
        }
    }

    /**
     * Type 24 delegates to the host's key filter. Any other type checks the owner JSONObject,
     * whose has returns true even for keys mapped to JSON null.
     */
    override fun contains(name: String): Boolean {
        return when (actionType) {
            24 -> ((owner as ConditionHost).keyFilter as KeyFilter).contains(name)
            else -> (owner as JSONObject).has(name)
        }
    }
}
