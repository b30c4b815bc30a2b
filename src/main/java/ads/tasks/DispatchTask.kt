/*
 * Runs one of several unrelated deferred jobs chosen by an integer type code, with up to four
 * untyped arguments that each branch casts to the types it expects. The caller must pair each code
 * with arguments of the matching types and order, or run() throws ClassCastException. Several
 * branches read local storage (the play_progress table, shared preferences, a session file) and
 * then hand results to the main thread through UiThread.runOnMainThread. Others release an
 * AudioTrack, time out a pending foreground-service start, or decide whether to show an
 * interstitial ad. Any type value outside 0 through 11 falls to the personalization save.
 */
package ads.tasks

import ads.director.AdEventListener2
import ads.director.InterstitialAdController
import ads.director.MainThreadTimerTask
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import androidx.browser.customtabs.u_2
import androidx.fragment.app.FragmentActivity
import app.task4.TaskRunnable as ViewAction
import app.adapter2.DelegatingAdapter
import app.animation.DramaInfo2
import app.callbacks.CallbackTask
import app.data.ConfigStore
import app.core7.DramaDataController
import app.core7.EpisodeProgressDb
import app.database.DatabaseHelperProvider
import app.dialog.BaseDialogFragment
import events.EventDispatcher as EventHub
import app.lifecycle.UiThread
import app.model.CategoryFilterItem
import app.model.DramaItem
import app.model.Gender
import app.model.InterestsUpdatedEvent
import app.model.ProviderException
import app.service.ForegroundServiceStarter
import app.service.StartCallback
import playback.TaskRunnable
import app.ui.AlroLixFragment
import app.view.DramaListView
import contracts.PersonalizationView
import com.applovin.impl.sdk.z_2
import com.bytedance.sdk.shortplay.api.PSSDK
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.impl.d_2
import com.telterel.core.ui.presenter.TelteRelListPresenter
import com.facebook.internal.i0_2
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.telrazo.presenters.DramaPlayPresenter
import crash.metadata.UserDataJson
import crash.metadata.UserMetadataStore
import crash.session.TaskList
import crash.util.StreamUtils
import fb.crashguard.CrashGuard
import fb.model.ModelRunner
import fb.model.ModelTask
import fb.suggestions.PredictionHistory
import fb.suggestions.ViewFeatures
import fb.suggestions.ViewSuggestionTracker
import j5.AudioTrackReleaser
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import media.audio.AudioOutputConfig
import org.json.JSONObject

/**
 * The four arguments are stored as given and only cast inside run(), so nothing checks their types
 * until the job executes.
 */
class DispatchTask(val type: Int, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) : Runnable {

    val arg1: Any? = arg1

    val arg2: Any? = arg2

    val arg3: Any? = arg3

    val arg4: Any? = arg4

    /**
     * Each branch reads arg1 to arg4 in its own order, shown by the casts at the start of the
     * branch or helper.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Type 0: arg1 is the AudioTrack, arg2 an optional listener, arg3 the Handler of
                // the thread to notify, and arg4 an optional output config.
                val audioTrack = arg1 as AudioTrack
                val listener = arg2 as DelegatingAdapter?
                val handler = arg3 as Handler
                val config = arg4 as AudioOutputConfig?
                try {
                    // flush() before release() discards audio that is queued but not yet played.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // This runs in finally, so the listener is notified and the pending count is
                    // decremented even if flush or release throws. The post is skipped when the
                    // handler's thread has already died.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(TaskRunnable(26, listener, config))
                    }
                    // the last pending release shuts the release executor down
                    synchronized(AudioTrackReleaser.lock) {
                        // Example: with two releases queued, pendingCount goes from 2 to 1 on the
                        // first and leaves the executor alone, then from 1 to 0 on the second,
                        // which shuts it down and nulls the field.
                        if (--AudioTrackReleaser.pendingCount == 0) {
                            AudioTrackReleaser.executor!!.shutdown()
                            AudioTrackReleaser.executor = null
                        }
                    }
                }
            }
            // Types 1, 3 and 4 forward their four arguments unchanged to static methods of the
            // named classes.
            1 -> IronSourceNativeAdAdapter.a(arg1 as IronSourceNativeAdAdapter, arg2 as JSONObject, arg3 as NativeAdSmashListener, arg4 as String?)
            2 -> {
                val starter = arg1 as ForegroundServiceStarter
                val key = arg2 as String
                val intent = arg3 as Intent?
                val callback = arg4 as StartCallback
                // Type 2 acts as a timeout. It reports false only if the key was still pending, so
                // a start that already removed its key makes this run a no-op.
                if (starter.pendingStarts.remove(key) != null) {
                    ForegroundServiceStarter.LOG.debug("==> doStartForegroundService, timeout: " + intent)
                    callback.onResult(false)
                }
            }
            3 -> d_2.a(arg1 as Ad, arg2 as d_2, arg3 as String?, arg4 as String?)
            4 -> LevelPlayNativeAd.b(arg1 as LevelPlayNativeAd, arg2 as AdapterNativeAdData, arg3 as AdapterNativeAdViewBinder, arg4 as AdInfo)
            5 -> {
                val controller = arg1 as InterstitialAdController
                val activity = arg2 as FragmentActivity
                val scene = arg3 as String
                val listener = arg4 as AdEventListener2
                // Type 5 does nothing while the activity is finishing. Otherwise it dismisses the
                // preparing dialog only when that dialog is attached, then shows the ad unless
                // shouldShowAd vetoes it for this scene and listener.
                if (!activity.isFinishing) {
                    val dialog = activity.supportFragmentManager.findFragmentByTag("preparing_ads_dialog") as BaseDialogFragment?
                    if (dialog != null && dialog.isAdded && !dialog.isDetached) {
                        dialog.dismissSafely(activity)
                    }
                    if (!InterstitialAdController.shouldShowAd(scene, listener)) {
                        InterstitialAdController.logger.debug("Should not show after loading dialog")
                    } else {
                        controller.showAd(activity, scene, listener)
                    }
                }
            }
            6 -> {
                val timerTask = arg1 as MainThreadTimerTask
                val activity = arg2 as FragmentActivity
                val scene = arg3 as String
                val listener = arg4 as AdEventListener2
                // Type 6: the timer task's resultCallback is the controller whose timer is
                // cancelled and whose showAd is used.
                val controller = timerTask.resultCallback
                // This proceeds only once the preparing dialog is gone. While the dialog is still
                // present, this run does nothing and the timer is not cancelled.
                if (activity.supportFragmentManager.findFragmentByTag("preparing_ads_dialog") == null) {
                    val log = InterstitialAdController.logger
                    log.debug("Count down progress dismissed")
                    controller.timer.cancel()
                    if (!InterstitialAdController.shouldShowAd(scene, listener)) {
                        log.debug("Should not show after loading dialog")
                    } else {
                        controller.showAd(activity, scene, listener)
                    }
                }
            }
            7 -> analyzeVideo()
            8 -> task1()
            9 -> {
                val viewData = arg1 as JSONObject
                val buttonText = arg2 as String
                val tracker = arg3 as ViewSuggestionTracker
                val pathId = arg4 as String
                // Type 9 is skipped entirely while CrashGuard has disabled ViewSuggestionTracker.
                // A Throwable that is not an Exception, such as an Error, escapes the inner catch
                // and goes to CrashGuard.handleThrowable.
                if (!CrashGuard.isDisabled(ViewSuggestionTracker::class.java)) {
                    try {
                        try {
                            // The app name is lower-cased with the default locale and fed to both
                            // feature builders.
                            val appName = i0_2.l(com.facebook.o.a()).lowercase(Locale.getDefault())
                            val denseFeatures = ViewFeatures.getDenseFeatures(appName, viewData)
                            val textFeature = ViewFeatures.getTextFeature(buttonText, tracker.screenName, appName)
                            // No prediction is made when the dense features are null, and only the
                            // first prediction result is used.
                            if (denseFeatures != null) {
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    val predicted = predictions[0]
                                    // Every prediction, including "other", is recorded for pathId;
                                    // only labels other than "other" are acted on.
                                    PredictionHistory.add(pathId, predicted)
                                    if (predicted != "other") {
                                        ViewFeatures.handlePrediction(predicted, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(ViewSuggestionTracker::class.java, throwable)
                    }
                }
            }
            10 -> arg20()
            11 -> callLTO()
            else -> savePersonalization(arg1 as ArrayList<*>, arg2 as Context, arg3 as Gender, arg4 as PersonalizationView?)
        }
    }

    /**
     * Writes crash-report user metadata for the session id in arg2: the user id as a JSON file,
     * then custom keys and rollouts when they are non-empty.
     */
    private fun task1() {
        val first = arg1 as TaskList
        val second = arg2 as String
        val third = arg3 as Map<*, *>
        val fourth = arg4 as List<*>

        val store = first.metadataStore as UserMetadataStore
        val userIdReference = first.userId as AtomicMarkableReference<*>
        // Nothing is written for the user id when the reference holds null, but the keys and
        // rollouts below are still written.
        if (userIdReference.reference as String? != null) {
            val userData = userIdReference.reference as String
            val file = store.fileStore.getSessionFile(second, "user-data")
            var bufferedWriter: BufferedWriter? = null
            try {
                val jsonObject = UserDataJson()
                jsonObject.put("userId", userData)

                val serializedMetadata = jsonObject.toString()
                // The file is encoded with UserMetadataStore.CHARSET. Any failure while
                // serializing or writing is only logged. The finally block passes closeQuietly
                // whatever writer was opened, which is null if the stream could not be created.
                bufferedWriter = BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(file),
                        UserMetadataStore.CHARSET
                    )
                )
                bufferedWriter.write(serializedMetadata)
                bufferedWriter.flush()
            } catch (exception: Exception) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Error serializing user metadata.",
                    exception
                )
            } finally {
                StreamUtils.closeQuietly(bufferedWriter, "Failed to close user metadata file.")
            }
        }
        if (third.isNotEmpty()) store.writeCustomKeys(second, third, false)

        if (fourth.isNotEmpty()) store.writeRollouts(second, fourth)
    }

    /**
     * Reads the saved episode number for the drama from play_progress, using 0 when there is no
     * row. It then posts the chosen episode, with the presenter, item and builder, to the main
     * thread.
     */
    private fun analyzeVideo() {
        val first = arg1 as DramaPlayPresenter
        val second = arg2 as DramaItem
        val third = arg3 as Context
        val fourth = arg4 as PSSDK.DetailPageConfig.Builder

        DramaPlayPresenter.LOG.debug("loadPlayedIndex, shortId: " + second.getDramaId())
        var a2 = 0

        val cacheProvider = DatabaseHelperProvider.getHelper(third.applicationContext)

        val cursor = cacheProvider.readableDatabase.query(
            "play_progress", null,
            "drama_id = ? ", arrayOf(second.getDramaId()), null, null, null
        )
        // The cursor is closed on both paths, and an exception from reading is rethrown after
        // closing.
        try {
            if (cursor.moveToFirst()) a2 = cursor.getInt(cursor.getColumnIndexOrThrow("ep_number"))
        } catch (throwable: Throwable) {
            cursor.close()
            throw throwable
        }
        cursor.close()

        // a finished last episode starts playback again from the first one
        val playedEpi = if (second.getEpisodes().size != a2 ||
            !EpisodeProgressDb.getInstance(third).isEpisodeFinished(a2, second.getDramaId())
        ) {
            // Example: for a 10-episode drama whose saved episode is 10 and marked finished, the
            // result is 1. If saved episode 10 is not finished, or the saved episode is 4, the
            // saved number is kept.
            a2
        } else {
            1
        }

        UiThread.runOnMainThread(z_2(first, fourth, second, playedEpi))
    }

    /**
     * Loads the dramas for the id list in arg3 and the saved episode number for the drama id in
     * arg4 (0 when there is none), then hands both to the presenter on the main thread. A
     * ProviderException is logged and delivered to the presenter on the main thread through
     * CallbackTask instead.
     */
    private fun arg20() {
        val first = arg1 as TelteRelListPresenter
        val second = arg2 as Context
        val third = arg3 as ArrayList<String>
        val fourth = arg4 as String
        try {
            val alroLix = DramaDataController.getInstance(second).getDramaByIdList(third)
            val cacheProvider = DatabaseHelperProvider.getHelper(second.applicationContext)
            val cursor = cacheProvider.readableDatabase.query(
                "play_progress", null,
                "drama_id = ? ", arrayOf(fourth), null, null, null
            )
            // This is the same read as in analyzeVideo: the first row's ep_number, with the cursor
            // closed before any exception propagates.
            val a0 = try {
                if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow("ep_number")) else 0
            } catch (throwable: Throwable) {
                cursor.close()
                throw throwable
            }
            cursor.close()
            UiThread.runOnMainThread(u_2(first, alroLix, a0, 22))
        } catch (providerException: ProviderException) {
            TelteRelListPresenter.LOG.error(null, providerException)
            UiThread.runOnMainThread(CallbackTask(23, first, providerException))
        }
    }

    /**
     * Passes the drama id taken from arg2 and the two lists from arg3 and arg4, unchanged, to the
     * fragment.
     */
    private fun callLTO() {
        val first = arg1 as TelteRelListPresenter
        val second = arg2 as DramaInfo2
        val third = arg3 as List<*>
        val fourth = arg4 as List<*>
        // Loaded data is dropped when the view is gone or has no context. A view that is not a
        // AlroLixFragment throws ClassCastException.
        val view = first.view as DramaListView?
        if ((view != null) && (view.context != null)) {
            val dramaId = second.getDramaId()
            (view as AlroLixFragment).onDataLoaded(dramaId, third, fourth)
        }
    }

    /**
     * Reached for any type not matched above. It stores the selected category ids as one
     * comma-joined string and the gender value in the same preferences file, then posts
     * InterestsUpdatedEvent and runs the view action on the main thread.
     */
    private fun savePersonalization(
        first: ArrayList<*>,
        second: Context,
        third: Gender,
        fourth: PersonalizationView?,
    ) {
        val strArray = arrayOfNulls<String>(first.size)
        // Every element must be a CategoryFilterItem. Example: items with category ids 3 and 7
        // give "3,7".
        for (i in 0 until first.size) strArray[i] = (first[i] as CategoryFilterItem).category.getCategoryId()
        val name = strArray.joinToString(",")
        val preferences = ConfigStore.getInstance(second).context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        if (editor != null) {
            editor.putString("interested_categories_v2", name)
            // apply() writes to disk asynchronously, so the event below may be posted before the
            // values are persisted, though reads from the same preferences see them at once.
            editor.apply()
        }
        val gender = third.value
        val genderPreferences = ConfigStore.getInstance(second).context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
        val genderEditor = genderPreferences?.edit()
        if (genderEditor != null) {
            genderEditor.putString("user_gender_string", gender)
            genderEditor.apply()
        }
        EventHub.getDefault().post(InterestsUpdatedEvent())
        // requireNonNull throws NullPointerException on the calling thread when no view was
        // passed. By then the preferences and the event have already been written.
        UiThread.runOnMainThread(ViewAction(Objects.requireNonNull(fourth), 21))
    }
}
