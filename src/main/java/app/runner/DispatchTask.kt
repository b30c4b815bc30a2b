/*
 * Wraps one target object and a numeric kind into a Runnable whose run() performs a single
 * deferred job for that target, such as releasing video surfaces, migrating preferences and legacy
 * database rows, draining a serial task queue, writing a queued string list to SharedPreferences,
 * or refreshing a presenter's view. Both fields are set once in a constructor, so an instance
 * always takes the same branch each time it runs. Each branch casts target to the type it expects
 * without checking it first, so the caller must pair each kind with a matching target. A few
 * branches share state with their targets under locks: the serial executor's queue and running
 * flag, and the prefs task's queue.
 */
package app.runner

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.widget.Toast

import app.ads4.AdLoader
import app.ads4.NetworkAvailableCallback
import app.codec.IdCodec
import com.adjust.sdk.s_2
import com.chartboost.sdk.impl.d_2
import com.chartboost.sdk.impl.qc
import com.chartboost.sdk.impl.rl_2
import com.chartboost.sdk.impl.zk_2
import com.telterel.core.ui.activity.BaseDramaDeveloperActivity
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.telrazo.presenters.DramaDetailsPresenter
import com.telrazo.presenters.HomeTabPresenter
import com.telrazo.presenters.ProfileTabPresenter
import com.telrazo.presenters.ViewPagerForYouPresenter
import com.welvelix.license.ui.presenter.BaseAccountLicenseUpgradePresenter
import com.vungle.ads.internal.session.b_2
import app.callback2.DramaDetailsView
import app.callback2.ForYouContextListener as ForYouView
import app.callback2.ContextListenerN as ProfileTabView
import cronet.MediaPlayerHandle
import cronet.SerialExecutor
import cronet.TrafficInfoTask
import app.database.DatabaseHelperProvider
import app.feedback.MappingFunction
import license.LicenseCallback
import messaging.IntentTimeoutTask
import migration.LegacyDatabaseHelper
import migration.PreferenceMigrationV1
import migration.PreferenceMigrationV2
import app.ads.loader.ErrorResult
import app.ads.loader.HttpRequest
import app.drama4.DramaNotificationHelper
import app.profile.ProfileTabFragment
import storage.PrefsWriteTask
import surface.PlayerSurfaceHolder
import app.dispatch5.MultiTask
import texture.TextureSurfaceHolder
import timing.PlaybackState
import timing.PlaybackTimer
import app.trace.TraceSection
import app.drama.ui.DramaDetailsSheet
import app.drama.ui.ViewPagerForYouFragment
import util.LogUtils
import video.AdListener2
import video.FrameCallback
import video.FrameScheduler

import one.drama.shorts.R

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeoutException
import java.util.stream.Collectors

import net.pubnative.lite.sdk.location.HyBidLocationManager

class DispatchTask : Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 each have their own branch, and any other value
     * falls through to the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * The object the selected branch acts on. A target whose runtime type does not match the
     * branch makes run() throw ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor(presenter: BaseAccountLicenseUpgradePresenter, message: String?) {
        // This constructor always selects branch 11, which refreshes the presenter's view through
        // LicenseCallback. The message argument is not stored.
        this.kind = 11
        this.target = presenter
    }

    override fun run() {
        // Dispatches on [kind] to the work belonging to the wrapped [target].
        when (kind) {
            // Sends a fixed analytics event stamped with the collector's current event time, then
            // releases its listeners.
            0 -> {
                val dialog = target as analytics.PlayerAnalyticsCollector
                dialog.sendEvent(dialog.currentEventTime(), 1028, analytics.AnalyticsEvent(3))
                dialog.listeners.release()
            }
            // Ends the request as failed with a timeout error wrapped in an ErrorResult, passing
            // true and a null body to finish().
            1 -> {
                val exception = TimeoutException("NetworkRequest timeout reached")
                val networkCallback = target as HttpRequest
                val error = ErrorResult(exception)
                networkCallback.finish(
                    true, null, error
                )
            }
            2 -> {
                val traceRunnable = target as FrameScheduler
                traceRunnable.timer.flush()
            }
            3 -> {
                val counter = target as AdListener2
                counter.count--
            }
            4 -> {
                val item = target as FrameCallback
                item.choreographer.postVsyncCallback(item)
            }
            // Resumes ad loading when the network comes back, but only if networking is enabled
            // and the last resume is not too recent.
            5 -> {
                val resumeCallback = target as NetworkAvailableCallback
                if (resumeCallback.adsManager.isNetworkEnabled) {
                    val currentTime = SystemClock.elapsedRealtime()
                    val adsManager = resumeCallback.adsManager
                    val timeSinceLastResume = currentTime - adsManager.lastResumeTime
                    // A lastResumeTime of 0 means no resume has happened yet, so the first call is
                    // never debounced. For example, last resume at 100000 ms and now at 105000 ms
                    // gives 5000 < 10000, so the resume is skipped. At 112000 ms the gap is 12000
                    // and loading resumes.
                    if (adsManager.lastResumeTime > 0 && timeSinceLastResume < 10000L) {
                        // Debounce: skip if resume was called again within 10 seconds
                        AdLoader.logger.debug("Network resume debounced, only "
                                + timeSinceLastResume
                                + "ms since last resume")
                    } else {
                        // The timestamp is stored before resumeLoading runs, so a repeat call made
                        // during or just after loading is debounced.
                        adsManager.lastResumeTime = SystemClock.elapsedRealtime()
                        AdLoader.logger.debug("Resume ads loading")
                        AdLoader.resumeLoading(adsManager)
                    }
                }
            }
            // Tears down the texture-backed output surface.
            6 -> {
                val surface = target as TextureSurfaceHolder
                // Players are detached only while a Surface exists, so none keeps rendering into a
                // surface that is about to be released.
                if (surface.surface != null) {
                    for (l in surface.listeners) {
                        l.player.setVideoSurface(null as Surface?)
                    }
                }
                surface.surfaceTexture?.release()

                surface.surface?.release()

                // Both references are cleared, so a second run finds nothing to detach or release
                // and does nothing.
                surface.surfaceTexture = null
                surface.surface = null
            }
            // Migrates the old config file and legacy database into the new preference file and
            // database, then marks the migration done.
            7 -> {
                val migrationV2 = target as PreferenceMigrationV2
                val prefs = PreferenceMigrationV2.logger

                prefs.debug("doMigrate")

                val context = PreferenceMigrationV2.context

                var cursor: Cursor? = null


                // field 1: last play drama episode
                val _prefsFrag = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
                // A missing key reads as 0, and only ids above 0 are written, so a default value
                // is never copied into the new file.
                val lastPlayId = _prefsFrag?.getLong("last_play_id", 0L) ?: 0L

                if (lastPlayId > 0) {
                    // The numeric id is turned into a string with IdCodec and a fixed second
                    // argument before being stored under the same key name in the new file.
                    val lastPlayIdV2: String = IdCodec.encode(lastPlayId.toString(), "pangle")
                    val _prefsA = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    _prefsA?.edit()?.putString("last_play_id", lastPlayIdV2)?.apply()
                }

                // field 2: interested categories
                val _prefsFragB = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
                val interestedCategories = _prefsFragB?.getString("interested_categories", null)

                if (!TextUtils.isEmpty(interestedCategories)) {
                    // The stored list is split on commas, trailing empty entries are dropped, each
                    // entry goes through MappingFunction(17), and the results are joined with
                    // commas again. For example, "a,b," splits to two entries, "a" and "b". An
                    // empty or missing value skips this step.
                    val interestedCategoriesV2 = Arrays.stream(
                        interestedCategories!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()).map<Any>(MappingFunction(17)).map { it as CharSequence }.collect(Collectors.joining(","))

                    val _prefsFragC = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    _prefsFragC?.edit()?.putString("interested_categories_v2", interestedCategoriesV2)?.apply()
                }

                // field 3: gender
                val _prefsFragD = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
                val gender = _prefsFragD?.getInt("user_gender", -1) ?: -1

                // Only 0 and 1 are mapped to strings. The default -1 and any other value leave
                // user_gender_string unset.
                if (gender == 0) {
                    val _prefsFragE = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    _prefsFragE?.edit()?.putString("user_gender_string", "male")?.apply()
                } else if (gender == 1) {
                    val _prefsFragF = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    _prefsFragF?.edit()?.putString("user_gender_string", "female")?.apply()
                }

                // 1. play_progress
                val progressMap = HashMap<Long?, Int?>()
                // Each legacy table is read in its own try block. A caught SQLiteException is
                // logged and leaves that collection empty or partly filled, and the other reads
                // still run.
                try {
                    cursor = LegacyDatabaseHelper.getInstance(context).getReadableDatabase().query(
                        "play_progress",
                        arrayOf<String?>("shorts_id", "idx"),
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    if (cursor.moveToFirst()) {
                        do {
                            val shortsId =
                                cursor.getLong(cursor.getColumnIndexOrThrow("shorts_id"))
                            // When a shorts_id appears more than once, the first row wins. Rows
                            // (5, idx 3) then (5, idx 7) leave 3 in the map.
                            if (!progressMap.containsKey(shortsId)) {
                                val idx: Int = cursor.getInt(cursor.getColumnIndexOrThrow("idx"))
                                progressMap.put(shortsId, idx)
                            }
                        } while (cursor.moveToNext())
                    }
                } catch (e: SQLiteException) {
                    prefs.error(null, e)
                } finally {
                    cursor?.close()
                }

                // 2. drama_favorites
                val favList = ArrayList<Long?>()
                // Ordering by shorts_id DESC means favList holds ids from largest to smallest.
                try {
                    cursor = LegacyDatabaseHelper.getInstance(context).getReadableDatabase()
                        .query(
                            "drama_favorites",
                            arrayOf<String?>("shorts_id"),
                            null, null, null, null, "shorts_id DESC"
                        )
                    if (cursor.moveToFirst()) {
                        do {
                            val shortsId =
                                cursor.getLong(cursor.getColumnIndexOrThrow("shorts_id"))
                            favList.add(shortsId)
                        } while (cursor.moveToNext())
                    }
                } catch (e: SQLiteException) {
                    prefs.error(null, e)
                } finally {
                    cursor?.close()
                }



                // 3. drama_history
                val historyDeletedMap = HashMap<Long?, Int?>()
                // Unlike play_progress, a repeated shorts_id here overwrites earlier rows, so the
                // last row read wins.
                try {
                    cursor = LegacyDatabaseHelper.getInstance(context).getReadableDatabase()
                        .query(
                            "drama_history",
                            arrayOf<String?>("shorts_id", "deleted"),
                            null, null, null, null, null
                        )
                    if (cursor.moveToFirst()) {
                        do {
                            val shortsId =
                                cursor.getLong(cursor.getColumnIndexOrThrow("shorts_id"))
                            val deleted =
                                cursor.getInt(cursor.getColumnIndexOrThrow("deleted"))
                            historyDeletedMap.put(shortsId, deleted)
                        } while (cursor.moveToNext())
                    }
                } catch (e: SQLiteException) {
                    prefs.error(null, e)
                } finally {
                    cursor?.close()
                }

                // This second pass over drama_history fills a map from the same ids to add_time,
                // and migrateHistory takes it together with the deleted map.
                val historyAddTime = HashMap<Long?, Long?>()
                try {
                    cursor = LegacyDatabaseHelper.getInstance(context)
                        .getReadableDatabase().query(
                            "drama_history",
                            arrayOf<String?>("shorts_id", "add_time"),
                            null, null, null, null, null
                        )
                    if (cursor.moveToFirst()) {
                        do {
                            val shortsId =
                                cursor.getLong(cursor.getColumnIndexOrThrow("shorts_id"))
                            val addTime =
                                cursor.getLong(cursor.getColumnIndexOrThrow("add_time"))
                            historyAddTime.put(shortsId, addTime)
                        } while (cursor.moveToNext())
                    }
                } catch (e: SQLiteException) {
                    prefs.error(null, e)
                } finally {
                    cursor?.close()
                }

                // The skip check looks only at the deleted map, favorites and progress.
                // historyAddTime is read from the same table, so it is normally empty whenever
                // historyDeletedMap is.
                if (historyDeletedMap.isEmpty() && favList.isEmpty() && progressMap.isEmpty()) {
                    prefs.debug("No legacy drama related data, skip migration db data")
                } else {
                    val db = DatabaseHelperProvider.getHelper(context).getWritableDatabase()
                    try {
                        // All three migrations share one transaction. If any of them throws,
                        // setTransactionSuccessful is not reached and endTransaction rolls back
                        // every write.
                        db.beginTransaction()
                        PreferenceMigrationV2.migratePlayProgress(progressMap, db)
                        PreferenceMigrationV2.migrateFavorites(favList, db)
                        PreferenceMigrationV2.migrateHistory(historyDeletedMap, historyAddTime, db)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }

                // The flag is written after the database step, whether or not any of the reads
                // above hit a caught SQLiteException.
                migrationV2.config.setBoolean(
                    PreferenceMigrationV2.context,
                    "has_migrated",
                    true
                )
            }
            // Copies the already-encoded last-play id string from the old config file into
            // last_play_id in the new file, then marks this migration done.
            8 -> {
                val migrationV1 = target as PreferenceMigrationV1
                val prefs = PreferenceMigrationV1.logger
                prefs.debug("doMigrate")
                val context = PreferenceMigrationV1.context

                val _prefsFragG = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
                val lastPlayIdV2 = _prefsFragG?.getString("last_play_id_v2", null)

                // A null or empty value is not copied, so the new key is never overwritten with
                // nothing.
                if (!TextUtils.isEmpty(lastPlayIdV2)) {
                    val _prefsFragH = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    _prefsFragH?.edit()?.putString("last_play_id", lastPlayIdV2)?.apply()
                    LogUtils.logValue("migrateConfig, setLastPlayId: ", lastPlayIdV2, prefs)
                }


                migrationV1.config.setBoolean(
                    PreferenceMigrationV1.context,
                    "has_migrated",
                    true
                )
            }
            // The playback timer requests a flush once 5 minutes of elapsed time have built up.
            9 -> {
                val timer = target as PlaybackTimer
                // At 300000 ms or more, the state's flushPending flag is set and the counter
                // restarts from 0. For example, 299999 does nothing, while 300000 sets the flag
                // and resets to 0.
                if (timer.elapsedMillis >= 300000L) {
                    (timer.stateRef.value as PlaybackState).flushPending = true
                    timer.elapsedMillis = 0L
                }
            }
            // Same teardown as branch 6, but for PlayerSurfaceHolder, whose players are detached
            // with setVideoOutput(null).
            10 -> {
                val surface = target as PlayerSurfaceHolder
                if (surface.surface != null) {
                    for (l in surface.listeners) {
                        l.player.setVideoOutput(null)
                    }
                }
                // The SurfaceTexture is released before the Surface built on it, then both fields
                // are cleared so repeated runs do nothing.
                surface.surfaceTexture?.release()

                surface.surface?.release()

                surface.surfaceTexture = null
                surface.surface = null
            }
            11 -> {
                // A null view, or a view cast to a null LicenseCallback, means nothing is
                // refreshed.
                val s = target as BaseAccountLicenseUpgradePresenter
                val getLicenseOtherSecondsLeftTask = s.view as LicenseCallback?
                getLicenseOtherSecondsLeftTask?.refresh()
            }
            12 -> {
                val locationManager = target as HyBidLocationManager
                locationManager.stopLocationUpdates()
            }
            // Raises the handle's counter. Branch 3 is the matching decrement, on an AdListener2
            // target.
            13 -> {
                val runner = target as MediaPlayerHandle
                runner.count++
            }
            14 -> {
                val adsManager = target as MultiTask
                // The wrapped task runs inside a named trace section so its time shows up under
                // that label.
                TraceSection.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback")
                try {
                    adsManager.run()
                } catch (e: Throwable) {
                    // If run() throws, the section is still ended. A failure while ending it is
                    // attached as a suppressed exception, and the original is rethrown.
                    try {
                        Trace.endSection()
                    } catch (e2: Throwable) {
                        e.addSuppressed(e2)
                    }
                    throw e
                }
                Trace.endSection()
            }
            15 -> {
                val index = target as TrafficInfoTask
                // A RuntimeException while building or logging traffic info is logged at info
                // level and swallowed, so it never escapes run().
                try {
                    val cronetTrafficInfoLogger = index.logger
                    val eventQueue = cronetTrafficInfoLogger.eventQueue
                    val stringValueOrEmpty = cronetTrafficInfoLogger.sourceName
                    eventQueue.log(stringValueOrEmpty, index.buildInfo())
                } catch (exception: RuntimeException) {
                    Log.i("v0", "Error while trying to log CronetTrafficInfo: ", exception)
                }
            }
            // Drains the executor's queue one task at a time. The running flag, guarded by the
            // queue lock, ensures only one drain loop is active at a time.
            16 -> {
                val helper = target as SerialExecutor
                var task: Runnable?
                synchronized(helper.queue) {
                    // Another drain is already in progress, so this run leaves and that loop will
                    // pick up the queued tasks.
                    if (helper.running) {
                        return
                    }
                    // running becomes true only if a task was taken. With an empty queue it stays
                    // false and the loop below does not start.
                    task = helper.queue.pollFirst() as Runnable?
                    helper.running = task != null
                }
                while (task != null) {
                    try {
                        // Tasks run outside the lock, so callers can keep adding to the queue
                        // while a task executes.
                        task!!.run()
                    } catch (e: Throwable) {
                        // On failure, running is cleared and a fresh drainTask is scheduled so the
                        // remaining queued tasks still run. If the executor rejects it, that
                        // rejection is ignored, and the original exception is rethrown.
                        synchronized(helper.queue) {
                            helper.running = false
                            try {
                                helper.executor.execute(helper.drainTask)
                            } catch (e2: RejectedExecutionException) {
                            }
                        }
                        throw e
                    }
                    // The next task is taken and running is updated in one locked step, so a task
                    // added after the queue empties starts a new drain instead of being missed.
                    synchronized(helper.queue) {
                        task = helper.queue.pollFirst() as Runnable?
                        helper.running = task != null
                    }
                }
            }
            17 -> {
                d_2.a(target as d_2)
            }
            18 -> {
                qc.a(target as qc)
            }
            19 -> {
                rl_2.l(target as rl_2)
            }
            20 -> {
                zk_2.a(target as zk_2)
            }
            21 -> {
                val context = target as BaseDramaDeveloperActivity<*>
                // The work is handed to the helper's executor and the toast is shown right away,
                // without waiting for that work to finish.
                DramaNotificationHelper.executor.execute(s_2(context, 8))
                Toast.makeText(context, "Notification sent", Toast.LENGTH_SHORT).show()
            }
            22 -> {
                LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            }
            23 -> {
                b_2.b(target as b_2)
            }
            // Saves the whole queue as one string under task.key, with each entry followed by the
            // separator. For example, ["a","b"] with "," is stored as "a,b,".
            24 -> {
                val task = target as PrefsWriteTask
                // The queue lock is held while iterating and during commit(), which writes
                // synchronously, so the queue cannot change until the write finishes.
                synchronized(task.queue as ArrayDeque<*>) {
                    val editor = (task.prefs as SharedPreferences).edit()
                    val key = task.key as String
                    val sb = StringBuilder()
                    for (c in task.queue as ArrayDeque<*>) {
                        sb.append(c as String?).append(task.separator as String?)
                    }
                    editor.putString(key, sb.toString()).commit()
                }
            }
            // Runs when handling an intent has taken too long. It logs a warning and completes the
            // result with null so waiters stop blocking.
            25 -> {
                val intentTask = target as IntentTimeoutTask
                Log.w("FirebaseMessaging", "Service took too long to process intent: " +
                        intentTask.intent.action + " finishing.")
                intentTask.resultSource.trySetResult(null)
            }
            26 -> {
                // Updates the favorite icon and shows a toast from sheet.isFavorite, but only
                // while the view is attached, meaning its context is non-null.
                val store = target as DramaDetailsPresenter
                val view = store.view as DramaDetailsView?
                if (view?.context != null) {
                    val sheet = view as DramaDetailsSheet
                    if (sheet.isFavorite) {
                        sheet.favoriteIcon.setImageResource(R.drawable.dr_icon_drama_details_favorite_highlight)
                    } else {
                        sheet.favoriteIcon.setImageResource(R.drawable.dr_icon_drama_details_favorite)
                    }
                    // The toast is picked from the same flag as the icon: "added" when isFavorite
                    // is true, "removed" otherwise.
                    if (sheet.isFavorite) {
                        Toast.makeText(
                            sheet.requireContext(),
                            R.string.dr_added_to_favorites,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            sheet.requireContext(),
                            R.string.dr_removed_from_favorites,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Delegates to the presenter's static rotateSearchHint.
            27 -> {
                val presenter = target as HomeTabPresenter
                HomeTabPresenter.rotateSearchHint(presenter)
            }
            28 -> {
                val presenter = target as ProfileTabPresenter

                // Runs only while the profile view is attached, and passes showHistory a new empty
                // list.
                val view = presenter.view as ProfileTabView?
                if (view?.context != null) {
                    val dramaDetailItems: ArrayList<Long?> =
                        ArrayList()

                    (view as ProfileTabFragment).showHistory(dramaDetailItems)
                }
            }
            else -> {
                // Fallback for every kind not matched above. It shows the no-connection state on
                // the For You fragment if its view is attached.
                val presenter = target as ViewPagerForYouPresenter

                val view = presenter.view as ForYouView?
                if (view?.context != null) {
                    (view as ViewPagerForYouFragment).showNoConnection()
                }
            }
        }
    }

    /**
     * The caller supplies both values and must pass a target whose type matches the branch that
     * kind selects.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
}
