/*
 * Runs one of many small jobs, chosen by an integer kind fixed at construction, with the mutable
 * target and payload fields holding the objects that job needs. The constructors set kind and fill
 * the two fields, and run() switches on kind and casts target and payload to whatever that branch
 * expects. A few branches keep state while they run: kind 10 drains a serial executor's queue
 * through drainQueue, kind 14 keeps pulling tasks from a limited dispatcher, and kind 18 runs a
 * task and then schedules the next one. toString reports worker state only for kind 10.
 */
package tasks

import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import androidx.media3.exoplayer.trackselection.b_2
import ns.BackgroundTask
import auth.AuthenticationComponent
import com.facebook.internal.d_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzlu
import com.google.android.gms.measurement.internal.zznf
import com.google.android.gms.measurement.internal.zznl
import com.google.android.gms.measurement.internal.zznp
import com.google.android.gms.measurement.internal.zznt
import com.google.android.gms.measurement.internal.zzpg
import com.moloco.sdk.internal.publisher.k0_2
import completion.CompletionTask
import constraints.TrackConstraints
import coroutine.ExceptionHandling
import coroutine.ResumableContinuation
import coroutine.TaskDispatcher
import crashconfig.CrashConfig
import app.crash.CrashReporter
import delay.DelayedScheduler
import dispatch.DispatchHelpers
import dispatch.LimitedTaskDispatcher
import errors.ErrorReporter
import errors.ErrorType
import events.EventDispatcher
import fontcompat.FontLoadCallback
import fonts.FontRequestHolder
import foreground.ForegroundDispatcher
import functions.ValueConsumer
import ids.SpecIds
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.coroutines.EmptyCoroutineContext
import logs.LogWriter
import ui.MainThread
import org.json.JSONObject
import parsing.VersionParser
import posting.PendingQueue
import queueing.SerialTaskRunner
import serial.SerialQueueExecutor
import taskexecutor.WorkTaskExecutor
import threads.WorkerThreadFactory
import versioning.ServiceVersion
import androidx.work.Constraints as JobConstraints
import workcore.WorkLogger
import workspec.JobSpec

/**
 * Runnable that performs one of several tasks, chosen by [kind].
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 through 18, negatives included, falls
     * through to the last branch, which casts target to AuthenticationComponent.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped, so each branch casts it. Pairing a kind with the wrong objects fails with a cast
     * exception when run() executes.
     */
    @JvmField
    var target: Any? = null
    /**
     * Also cast per branch. Kinds 10 and 14 overwrite it while running, so it changes during
     * execution.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Leaves target and payload null, so both must be set through the public fields before run()
     * executes the kind 5 branch.
     */
    constructor() : super() {
        this.kind = 5
    }

    /**
     * Stores target and extra unchanged under the caller's kind.
     */
    constructor(what: Int, target: Any?, extra: Any?) : super() {
        this.kind = what
        this.payload = extra
        this.target = target
    }

    /**
     * Takes payload first and target second, the reverse of the three-argument constructor.
     */
    constructor(payload: Any?, target: Any?, flag: Boolean, what: Int) : super() {
        this.kind = what
        this.payload = payload
        this.target = target
    }

    /**
     * The screen may be null; kind 0 then sends zero and nulls in place of its values.
     */
    constructor(serviceClient: zznl, screen: zzlu?) : super() {
        this.kind = 0
        this.payload = screen
        this.target = serviceClient
    }

    /**
     * Keeps the uploader as payload and the task as target for kind 3, which appends the task to
     * the uploader's list.
     */
    constructor(service: zznt, uploader: zzpg, task: Runnable) : super() {
        this.kind = 3
        this.payload = uploader
        this.target = task
    }

    /**
     * Starts with an empty queue. Each run of kind 17 takes exactly one entry, so one must be
     * added before every run.
     */
    constructor(dispatcher: EventDispatcher) : super() {
        this.kind = 17
        this.target = dispatcher
        this.payload = PendingQueue()
    }

    /**
     * payload starts null and later holds the task being drained, which toString reports.
     */
    constructor(executor: SerialQueueExecutor) : super() {
        this.kind = 10
        this.target = executor
    }

    // Worker states: 1 = idle, 4 = running.
    fun drainQueue() {
        // Thread.interrupted() clears the flag before each task, so every task starts
        // uninterrupted. Any flag seen is collected here and set again when the method exits.
        var interruptedDrainingQueue = false
        // This worker claims the executor only once per call, on the first pass through the loop.
        var draining = false
        try {
            while (true) {
                // The state check, the claim and the poll all happen under the queue lock, so
                // marking the worker idle on an empty queue cannot interleave with a producer that
                // reads the state.
                synchronized((target as SerialQueueExecutor).queue) {
                    if (!draining) {
                        // Another worker is already running (state 4), so this call leaves without
                        // touching the state.
                        if ((target as SerialQueueExecutor).workerState == 4) {
                            return
                        }
                        (target as SerialQueueExecutor).workerRunCount++
                        draining = true;
                        (target as SerialQueueExecutor).workerState = 4
                    }
                    // Stores the current task so toString can show it while it runs.
                    payload = ((target as SerialQueueExecutor).queue.poll() as Runnable?)
                    // The queue is empty, so the state goes back to idle under the same lock and
                    // the method returns. The outer finally still restores the interrupt.
                    if (payload == null) {
                        (target as SerialQueueExecutor).workerState = 1
                        return
                    }
                }

                // Keeps the flag raised if any earlier iteration saw an interrupt.
                interruptedDrainingQueue = interruptedDrainingQueue or Thread.interrupted()

                // A RuntimeException is logged and draining continues. An Error escapes to the
                // kind 10 branch.
                try {
                    (payload as Runnable).run()
                } catch (t: RuntimeException) {
                    SerialQueueExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + payload, t)
                } finally {
                    // Cleared so toString reports the state instead of a finished task.
                    payload = null
                }
            }
        } finally {
            // Sets the interrupt status again for the caller if any task was interrupted.
            if (interruptedDrainingQueue) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        // Each branch casts target and payload to the types it needs.
        when (kind) {
            0 -> {
                val serviceClient = target as zznl
                val service = serviceClient.f
                val measurement = serviceClient.c as zzic
                when {
                    // With no connected service, only a failure message is logged and nothing is
                    // sent.
                    service == null -> {
                        val g = measurement.g
                        zzic.g(g)
                        g.h.a("Failed to send current screen to service")
                    }
                    else -> try {
                        val screen =
                            payload as zzlu?
                        if (screen == null) {
                            // A null screen is sent as 0 with null values, along with the package
                            // name.
                            service.m(
                                0,
                                null,
                                null,
                                measurement.b.packageName
                            )
                        } else {
                            service.m(
                                screen.c,
                                screen.a,
                                screen.b,
                                measurement.b.packageName
                            )
                        }
                        // Runs only after m returns without throwing.
                        serviceClient.u0()
                    } catch (e: RemoteException) {
                        val g = measurement.g
                        zzic.g(g)
                        g.h.b(
                            "Failed to send current screen to the service",
                            e
                        )
                    }
                }
            }
            // Passes the payload component name on to s0.
            1 -> (target as zznf).c.s0(payload as ComponentName)
            2 -> {
                val serviceClient = (target as zznf).c

                serviceClient.f = null
                // For error code 7777, a delayed ResultHandler is scheduled; every other code goes
                // straight to w0.
                if ((payload as ConnectionResult).errorCode == 7777) {
                    if (serviceClient.i == null) {
                        // Creates the single-thread scheduler on first use and reuses it on later
                        // runs.
                        serviceClient.i = Executors.newScheduledThreadPool(1)
                    }
                    // The delay in milliseconds is read from zzfy.Z at the time the task is
                    // scheduled.
                    serviceClient.i.schedule(ResultHandler(this, 0), zzfy.Z.a(null) as Long, TimeUnit.MILLISECONDS)
                } else {
                    serviceClient.w0()
                }
            }
            3 -> {
                val uploader = payload as zzpg
                uploader.B()
                val runnable = target as Runnable
                uploader.i().h0()
                // Creates and stores the list on first use, so earlier tasks are kept.
                val l = uploader.q ?: ArrayList<Runnable>().also {
                    uploader.q = it
                }
                l.add(runnable)
                uploader.q()
            }
            4 -> {
                val jobService = payload as zznt
                val jobParameters = target as JobParameters
                // Logs verbosely, then hands the job parameters to b.
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
                (jobService.a as zznp).b(jobParameters)
            }
            // Registers a receiver for battery-changed broadcasts. Any failure is reported under
            // the tag shown instead of being thrown.
            5 -> try {
                val receiverOwner = target as b_2
                (payload as Context).registerReceiver(
                    d_2(
                        receiverOwner, 10
                    ), IntentFilter("android.intent.action.BATTERY_CHANGED")
                )
            } catch (error: Throwable) {
                val crashLevel = CrashConfig.level
                CrashReporter.report(error, "NPTH_CATCH")
            }
            6 -> (target as BackgroundTask).onPostExecute(payload)
            7 -> (payload as k0_2).h(target)
            8 -> (payload as k0_2).g(target as Exception)
            // Resumes the continuation with Unit on the payload dispatcher.
            9 -> (target as ResumableContinuation).resumeOn(payload as TaskDispatcher, Unit)
            10 -> try {
                drainQueue()
            } catch (e: Error) {
                synchronized((target as SerialQueueExecutor).queue) {
                    (target as SerialQueueExecutor).workerState = 1
                }
                throw e
            }
            11 -> {
                val holder = payload as FontRequestHolder
                val typeface = target as Typeface
                (holder.callback as FontLoadCallback?)?.let {
                    it.onFontRetrieved(typeface)
                }
            }
            12 -> (payload as ValueConsumer<Any?>).accept(target)
            13 -> {
                // Logs the spec id, then passes the same spec to the scheduler.
                WorkLogger.get().log(DelayedScheduler.TAG, "Scheduling work " + (payload as JobSpec).id)
                val delayedScheduler = target as DelayedScheduler
                delayedScheduler.scheduler.schedule(payload as JobSpec)
            }
            // Runs the payload, then keeps taking tasks from the dispatcher until none is left. A
            // task's exception goes to the handler and does not end the loop.
            14 -> {
                try {
                    val dispatcher = target as LimitedTaskDispatcher
                    var taskInterruptCount = 0
                    while (true) {
                        try {
                            (payload as Runnable).run()
                        } catch (error: Throwable) {
                            ExceptionHandling.handle(EmptyCoroutineContext, error)
                        }
                        val runnable = dispatcher.nextTask()
                        // The queue is empty, so this worker returns normally.
                        if (runnable == null) {
                            return
                        } else {
                            // Stored before any redispatch, so the redispatched run starts with
                            // this task.
                            payload = runnable
                            val taskInterruptCount2 = taskInterruptCount + 1
                            // After 16 tasks, hand this worker back to the dispatcher if it wants to redispatch
                            if (taskInterruptCount2 >= 16) {
                                if (DispatchHelpers.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                                    DispatchHelpers.dispatch(dispatcher.dispatcher, dispatcher, this)
                                    return
                                }
                                taskInterruptCount = taskInterruptCount2
                            } else {
                                taskInterruptCount = taskInterruptCount2
                            }
                        }
                    }
                } catch (error: Throwable) {
                    // Only a Throwable escaping the loop, from nextTask or dispatch, lowers the
                    // running-worker count here, under workerLock, before rethrowing.
                    val dispatcher = target as LimitedTaskDispatcher
                    synchronized(dispatcher.workerLock) {
                        LimitedTaskDispatcher.runningWorkers.decrementAndGet(dispatcher)
                    }
                    throw error
                }
            }
            15 -> {
                val foregroundDispatcher = target as ForegroundDispatcher
                val processor = foregroundDispatcher.workManager.processor
                val workId = payload as String
                var spec: JobSpec? = null
                // Looks up the worker's spec under the processor lock. A missing worker leaves
                // spec null, and nothing more happens.
                synchronized(processor.lock) {
                    val worker = processor.findWorker(workId)
                    if (worker != null) {
                        spec = worker.spec
                    }
                }
                spec?.let {
                    // Only specs with constraints are tracked. The spec and its tracking job are
                    // stored under the same key inside the dispatcher lock.
                    if (JobConstraints.NONE != it.constraints) {
                        synchronized(foregroundDispatcher.lock) {
                            foregroundDispatcher.specsById[SpecIds.keyOf(it)] = it
                            val job = TrackConstraints.launch(
                                foregroundDispatcher.constraintsTracker,
                                it,
                                (foregroundDispatcher.taskExecutor as WorkTaskExecutor).dispatcher,
                                foregroundDispatcher,
                            )
                            foregroundDispatcher.trackingJobs[SpecIds.keyOf(it)] = job
                        }
                    }
                }
            }
            16 -> {
                val policy: StrictMode.ThreadPolicy
                val threadFactory = target as WorkerThreadFactory
                // When set, any network access on this thread kills the process (penaltyDeath).
                if (threadFactory.strictNetwork) {
                    policy = StrictMode.ThreadPolicy.Builder().
                        detectNetwork().
                        penaltyDeath().
                        build()
                    StrictMode.setThreadPolicy(policy)
                }
                try {
                    (payload as Runnable).run()
                } catch (error: Throwable) {
                    // Throwables from the task are logged at level 6 (error) when loggable and are
                    // never rethrown.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", error)
                    }
                }
            }
            17 -> {
                val queue = payload as PendingQueue
                // An empty queue is treated as a broken invariant and throws.
                val taskWrapper = queue.poll() ?: throw IllegalStateException("No pending post available")
                (target as EventDispatcher).deliver(taskWrapper)
            }
            // Runs target, then releases the serial runner.
            18 -> runAndRelease()
            else -> {
                val component = target as AuthenticationComponent
                // Asks the bound service for its version as JSON and parses it. Any exception, or
                // an unbound component, gives ServiceVersion(0, "", false).
                component.serviceVersion = when {
                    component.isBound() -> try {
                        val install = component.service.version()
                        VersionParser.parse(JSONObject(install))
                    } catch (error: Exception) {
                        ErrorReporter.report(ErrorType.ONE_DT_GENERAL_ERROR, error)
                        LogWriter.write(
                            "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                            "IgniteAuthenticationComponent",
                            error.toString(),
                        )
                        ServiceVersion(0, "", false)
                    }
                    else -> ServiceVersion(0, "", false)
                }
                val completionTask = payload as CompletionTask
                // Posted to the main thread only after serviceVersion has been assigned.
                MainThread.handler.post(completionTask)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Shows the running task while payload is set, otherwise the worker state, mapping 1
            // to 4 to names and any other value to "null".
            10 -> {
                (payload as Runnable?)?.let {
                    return "SequentialExecutorWorker{running=$it}"
                }
                "SequentialExecutorWorker{state=" + when ((target as SerialQueueExecutor).workerState) {
                    1 -> "IDLE"
                    2 -> "QUEUING"
                    3 -> "QUEUED"
                    4 -> "RUNNING"
                    else -> "null"
                } + "}"
            }
            else -> super.toString()
        }
    }

    /**
     * The finally block schedules the next task under the runner's lock even when target throws,
     * so the chain keeps going.
     */
    private fun runAndRelease() {
        try {
            (target as Runnable).run()
        } finally {
            (payload as SerialTaskRunner).let {
                synchronized(it.lock) {
                    it.scheduleNext()
                }
            }
        }
    }
}
