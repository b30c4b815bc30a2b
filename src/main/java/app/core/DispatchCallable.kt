/*
 * Runs one of fourteen unrelated tasks chosen by an integer kind, so one Callable type serves all
 * of them. The constructor fixes kind, target and payload. call() casts target and payload to the
 * types that kind expects and invokes the matching operation, so a mismatched pairing fails with
 * ClassCastException only when call() runs. Kinds 8 to 10 persist fetch settings, custom signals
 * or a config snapshot under locks, and kind 12 applies a worker outcome to stored work state. Any
 * kind outside 0 to 12 delivers an intent to a messaging service.
 */
package app.core

import ads_mobile_sdk.AdConfigProvider
import ads_mobile_sdk.AdEventListener
import ads_mobile_sdk.AdProcessor
import ads_mobile_sdk.AdRequest
import ads_mobile_sdk.AdRequestHandler
import ads_mobile_sdk.AdSignalProvider
import ads_mobile_sdk.SignalParams
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ads4.MultiTypeHolder
import app.cache.disk.ActionWrapper
import app.support2.ResultHolder
import app.support2.WorkRunner
import app.support2.WorkerInterrupted
import app.support2.WorkerParams
import app.support2.WorkerResultState
import app.support2.WorkerSuccess
import com.airbnb.lottie.LottieAnimationView
import com.moloco.sdk.internal.publisher.nativead.ui.a_2
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import config.ConfigPayload
import config.FileStorageHandler
import dbutil.runTransaction
import ja.m_2
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import messaging.MessagingServiceState
import messaging.WakefulServiceLauncher
import org.json.JSONObject
import settings.ConfigSettings
import work.WorkLogger
import work.WorkState
import work.WorkerFailureResult
import work.WorkerRetryResult
import work.WorkerSuccessResult

/**
 * target and payload are untyped, and kind alone decides how call() casts them; the secondary
 * constructor uses kind 13 with the intent as target and the context as payload.
 */
class DispatchCallable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Callable<Any?> {

    // Delivers a messaging event intent to the app's service.
    constructor(context: Context, intent: Intent) : this(13, intent, context)

    /**
     * Each branch's value becomes the result of call(): branches 5, 8, 9 and 10 return null, kind
     * 12 returns the Boolean from workInternal, and the fallback returns a status code.
     */
    override fun call(): Any? = when (kind) {
        0 -> (target as AdEventListener).handle(payload as Context)
        1 -> (target as AdConfigProvider).provide(payload as Context)
        2 -> (target as AdRequestHandler).handle(payload as AdRequest)
        3 -> (target as AdSignalProvider).collect(payload as SignalParams)
        4 -> (target as AdProcessor).process(payload)
        5 -> {
            val holder = target as MultiTypeHolder
            // The latch is optional. When present, it is counted down in finally, so a thread
            // waiting on it is released even if factory.call() throws; in that case primary keeps
            // its old value and the exception propagates.
            val latch = holder.secondary as CountDownLatch?
            val factory = payload as ResultCallable
            try {
                holder.primary = factory.call()
            } finally {
                latch?.countDown()
            }
            null
        }
        6 -> AndroidDiagnosticEventRepository.a(
            target as AndroidDiagnosticEventRepository,
            payload as List<*>,
        )
        7 -> {
            val animationView = target as LottieAnimationView
            val asset = payload as String
            // When k is set, the third argument is "asset_" plus the asset name, e.g.
            // "asset_intro.json"; otherwise null is passed.
            if (animationView.k) {
                m_2.b(animationView.context, asset, "asset_$asset")
            } else {
                m_2.b(animationView.context, asset, null)
            }
        }
        8 -> {
            val baseStorage = (target as mp.c_2).i
            val fresh = payload as ConfigSettings
            // Both limits are written in one editor under baseStorage.lock, and commit() writes
            // synchronously, so the branch finishes only after the write attempt completes.
            synchronized(baseStorage.lock) {
                baseStorage.prefs.edit()
                    .putLong("fetch_timeout_in_seconds", fresh.fetchTimeoutSeconds)
                    .putLong(
                        "minimum_fetch_interval_in_seconds",
                        fresh.minimumFetchIntervalSeconds,
                    )
                    .commit()
            }
            null
        }
        9 -> {
            val baseStorage = (target as mp.c_2).i
            val incoming = (payload as com.facebook.appevents.g_2).a
            // The whole merge runs under customSignalsLock, so a concurrent update cannot
            // interleave between loading the stored map and writing it back.
            synchronized(baseStorage.customSignalsLock) {
                val merged = baseStorage.loadCustomSignals()
                var dirty = false
                for (entry in incoming.entries) {
                    val key = entry.key as String
                    val value = entry.value as String?
                    if (
                        key.length > 250 ||
                        (value != null && value.length > 500)
                    ) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                "Invalid custom signal: Custom signal keys must be %d characters or less, " +
                                    "and values must be %d characters or less.",
                                250,
                                500,
                            ),
                        )
                        // One oversized entry aborts the whole update: nothing is written, even
                        // for entries already merged into the in-memory map earlier in the loop.
                        return@synchronized
                    }
                    // dirty becomes true only when an entry changes the map. put returns the
                    // previous value, so stored {a="1"} with incoming a="1" gives no change. A
                    // null value removes the key and counts only if the key was present.
                    dirty = dirty or if (value != null) {
                        merged.put(key, value) != value
                    } else {
                        merged.remove(key) != null
                    }
                }
                if (!dirty) {
                    return@synchronized
                }
                // The size cap is checked after merging, so removals in the same update are
                // applied first; e.g. 100 stored keys plus one new key gives 101, and nothing is
                // saved.
                if (merged.size > 100) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Invalid custom signal: Too many custom signals provided. The maximum allowed is %d.",
                            100,
                        ),
                    )
                    return@synchronized
                }
                // The merged map is stored as one JSON object string under customSignals, and the
                // keys then reloaded through loadCustomSignals are logged.
                baseStorage.prefs.edit().putString("customSignals", JSONObject(merged).toString())
                    .commit()
                val lines = StringBuilder()
                lines.append("Keys of updated custom signals: ")
                lines.append(baseStorage.loadCustomSignals().keys)
                Log.d("FirebaseRemoteConfig", lines.toString())
            }
            null
        }
        10 -> {
            val cacheStore = (target as FileStorageHandler).store
            val snapshot = payload as ConfigPayload
            // Locking on cacheStore keeps concurrent writes of the file from interleaving.
            // MODE_PRIVATE replaces earlier contents rather than appending, and the stream is
            // closed even if write throws.
            synchronized(cacheStore) {
                val stream = cacheStore.context.openFileOutput(cacheStore.fileName, Context.MODE_PRIVATE)
                try {
                    stream.write(snapshot.json.toString().toByteArray(Charsets.UTF_8))
                } finally {
                    stream.close()
                }
            }
            null
        }
        11 -> {
            val pool = target as Callable<*>
            val onRejected = payload as Function0<*>
            com.vungle.ads.internal.executor.g_2.a(pool, onRejected)
        }
        12 -> {
            workInternal(
                workerResultState = target as WorkerResultState,
                params = payload as WorkerParams,
            )
        }
        else -> {
            // Reached for kind 13 and any other value outside 0 to 12; here target is the intent
            // and payload the context.
            startWakefulService1(
                context = payload as Context,
                intent = target as Intent,
            )
        }
    }

    /**
     * Queues the original intent in the shared pendingIntents deque, then starts the messaging
     * service with a separate intent that carries only the action, the app's package and, when
     * known, a class name. Returns -1 when the service started, 404 when no service matched, 401
     * on SecurityException and 402 on IllegalStateException.
     */
    private fun startWakefulService1(context: Context, intent: Intent): Int {
        val state = MessagingServiceState.getInstance()
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Starting service")
        }
        (state.pendingIntents as ArrayDeque<Intent>).offer(intent)
        val component = Intent("com.google.firebase.MESSAGING_EVENT").apply {
            setPackage(context.packageName)
        }
        var serviceClass: String?
        synchronized(state) {
            // The class name is resolved once and cached in state.resolvedServiceName under the
            // state lock. When resolution fails or points elsewhere, nothing is cached, so
            // resolution is tried again on the next call.
            if (state.resolvedServiceName != null) {
                serviceClass = state.resolvedServiceName as String?
            } else {
                val rs = context.packageManager.resolveService(component, 0)
                val svc = rs?.serviceInfo
                if (svc == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "Failed to resolve target intent service, skipping classname enforcement",
                    )
                    serviceClass = null
                } else {
                    // Only a service in this app's own package is used to restrict the intent; a
                    // match from another package leaves the intent unrestricted.
                    if (context.packageName == svc.packageName && svc.name != null) {
                        // A leading dot marks a name relative to the package, e.g. package
                        // com.example with .MsgService becomes com.example.MsgService.
                        if (svc.name.startsWith(".")) {
                            state.resolvedServiceName = context.packageName + svc.name
                        } else {
                            state.resolvedServiceName = svc.name
                        }
                        serviceClass = state.resolvedServiceName as String?
                    } else {
                        Log.e(
                            "FirebaseMessaging",
                            "Error resolving target intent service, skipping classname enforcement. " +
                                "Resolved service was: " + svc.packageName + "/" + svc.name,
                        )
                        serviceClass = null
                    }
                }
            }
        }
        if (serviceClass != null) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d(
                    "FirebaseMessaging",
                    "Restricting intent to a specific service: $serviceClass",
                )
            }
            component.setClassName(context.packageName, serviceClass)
        }
        return try {
            // Without wake lock permission, the service is started directly, which the log notes
            // may be delayed; a null result from either path is reported as 404.
            val name: ComponentName? = if (state.hasWakeLockPermission(context)) {
                WakefulServiceLauncher.startWakefulService(context, component)
            } else {
                val started = context.startService(component)
                Log.d(
                    "FirebaseMessaging",
                    "Missing wake lock permission, service start may be delayed",
                )
                started
            }
            if (name == null) {
                Log.e(
                    "FirebaseMessaging",
                    "Error while delivering the message: ServiceIntent not found.",
                )
                404
            } else {
                -1
            }
        } catch (e: SecurityException) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
            401
        } catch (e: IllegalStateException) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
            402
        }
    }

    /**
     * Applies a worker's outcome to its stored work spec and returns whether the work is to run
     * again. It returns true on a retry, on a handled interrupt, or when a non-running unfinished
     * state is resolved, and false otherwise.
     */
    private fun workInternal(workerResultState: WorkerResultState, params: WorkerParams): Boolean {
        var rescheduled: Boolean
        val spec = params.workSpec
        val id = params.workSpecId
        val dao = params.workSpecDao
        when (workerResultState) {
            is WorkerSuccess -> {
                val result = workerResultState.result
                val state = dao.getState(id)
                val store = params.taskExecutor.getDatabase()
                // The state is read before this transaction runs, so the branches below act on the
                // state as it was beforehand.
                runTransaction(store.db, false, true, a_2(id, 7))
                rescheduled = false
                // A missing spec (null state) ends with false and no further changes.
                if (state != null) {
                    // When the work is no longer RUNNING, its outcome is not applied: an
                    // unfinished state is passed to resolve and yields true, while a finished one
                    // yields false.
                    if (state != WorkState.RUNNING) {
                        rescheduled = !state.isFinished()
                        if (rescheduled) {
                            params.resolve(-512)
                        }
                    } else {
                        val tag = params.label
                        when (result) {
                            is WorkerSuccessResult -> {
                                WorkLogger.get().debug(WorkRunner.TAG, "Worker result SUCCESS for $tag")
                                // Periodic work is rescheduled here rather than marked SUCCEEDED;
                                // only one-off work stores its output and releases dependents.
                                if (spec.isPeriodic()) {
                                    params.rescheduleAndResolve()
                                } else {
                                    dao.setState(WorkState.SUCCEEDED, id)
                                    val out = result.outputData
                                    runTransaction(dao.db, false, true, ActionWrapper(25, out, id))
                                    // One timestamp is taken before the loop, so every dependent
                                    // enqueued here gets the same last-enqueue time.
                                    val now = System.currentTimeMillis()
                                    val ids = params.dependencyDao.getDependentIds(id)
                                    for (depId in ids as List<String>) {
                                        val depState = dao.getState(depId)
                                        // Only BLOCKED dependents are considered, and each is
                                        // enqueued only when the transaction for it returns true;
                                        // others keep their state.
                                        if (depState == WorkState.BLOCKED) {
                                            val enqueued = runTransaction(
                                                params.dependencyDao.db,
                                                true,
                                                false,
                                                a_2(depId, 3),
                                            ) as Boolean
                                            if (enqueued) {
                                                WorkLogger.get()
                                                    .debug(WorkRunner.TAG, "Setting status to enqueued for $depId")
                                                dao.setState(WorkState.ENQUEUED, depId)
                                                dao.setLastEnqueueTime(now, depId)
                                            }
                                        }
                                    }
                                }
                                rescheduled = false
                            }
                            is WorkerRetryResult -> {
                                WorkLogger.get().debug(WorkRunner.TAG, "Worker result RETRY for $tag")
                                params.resolve(-256)
                                rescheduled = true
                            }
                            else -> {
                                WorkLogger.get().debug(WorkRunner.TAG, "Worker result FAILURE for $tag")
                                if (spec.isPeriodic()) {
                                    params.rescheduleAndResolve()
                                } else {
                                    // A null result falls into this branch and is replaced with a
                                    // new WorkerFailureResult before being set.
                                    params.setResult(result ?: WorkerFailureResult())
                                }
                                rescheduled = false
                            }
                        }
                    }
                }
                return rescheduled
            }
            is ResultHolder -> {
                params.setResult(workerResultState.result)
                return false
            }
            is WorkerInterrupted -> {
                val stopReason = workerResultState.reason
                // interrupted is compared with true, so null counts as not interrupted. An
                // interrupted spec is resolved with the stop reason, and the method returns true.
                if (spec.interrupted == true) {
                    WorkLogger.get().info(WorkRunner.TAG, "Worker ${spec.workerClassName} was interrupted. Backing off.")
                    params.resolve(stopReason)
                    return true
                }
                val state = dao.getState(id)
                if (state != null && !state.isFinished()) {
                    WorkLogger.get()
                        .info(
                            WorkRunner.TAG,
                            "Status for $id is $state; not doing any work and rescheduling for later execution",
                        )
                    // An unfinished spec is put back to ENQUEUED with the stop reason recorded and
                    // a period start of -1, and true is returned; a finished or missing one
                    // returns false.
                    dao.setState(WorkState.ENQUEUED, id)
                    dao.setStopReason(stopReason, id)
                    dao.setPeriodStartTime(-1L, id)
                    return true
                }
                WorkLogger.get().info(WorkRunner.TAG, "Status for $id is $state ; not doing any work")
                return false
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
