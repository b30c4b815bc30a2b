/*
 * Packs eighteen suspend lambda bodies into one two-argument suspend function class: caseId picks
 * which body invokeSuspend runs, and three untyped capture slots carry its inputs. Calling invoke
 * makes a fresh copy through create, which copies the captures and, for ten of the cases, stores
 * the call argument in firstCapture. It then starts that copy with a unit result. Each body is a
 * small state machine over label. Label 0 reads the captures and makes one or two suspending
 * calls, setting label first so that a resume lands on the right step, and a label a body does not
 * expect throws. Cases 5 and 11 reuse firstCapture to keep state across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.collections.CollectionsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlin.time.Duration

/**
 * Several suspend lambda bodies sharing one class; [caseId] selects the body that runs.
 */
class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, then set to 1 or 2 just before a
     * suspending call so the matching when branch picks up the result; a label that no branch
     * expects makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in both create and invokeSuspend; ids 0 to 16 have their own branch, and
     * every other value runs the final branch, which create copies with id 17.
     */
    @JvmField
    val caseId: Int

    /**
     * Mutable because create writes the call argument here for the cases that take one, and cases
     * 5 and 11 overwrite it with the deferred or collector they must find again after resuming.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * Fixed at construction like the third slot; the type of each slot depends on caseId and is
     * only recovered by the casts in invokeSuspend.
     */
    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        // General constructor used when all three captures are copied as they are; completion is
        // the continuation the base class resumes when the body finishes.
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Takes the same three captures in second, third, first order and is used by create for cases
     * 13 and 16; the extra Boolean only separates this overload from the first one and is not
     * stored.
     */
    constructor(
        secondCapture: Any?,
        thirdCapture: Any?,
        firstCapture: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
        reordered: Boolean,
    ) : super(2, completion) {
        this.caseId = caseId
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
    }

    /**
     * Leaves firstCapture null; create fills it with the call argument right after construction.
     */
    constructor(
        secondCapture: Any?,
        thirdCapture: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Fixes caseId 4: the block's result or failure is handed to the completer in invokeSuspend.
     */
    constructor(
        block: Function2<*, *, *>,
        completer: z2.j_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseId = 4
        this.secondCapture = block
        this.thirdCapture = completer
    }

    /**
     * Fixes caseId 5: the block runs later, and its outcome completes the given deferred.
     */
    constructor(
        deferred: q30.s_2,
        block: Function2<*, *, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseId = 5
        this.secondCapture = deferred
        this.thirdCapture = block
    }

    /**
     * Fixes caseId 11: the flow is collected through a collector built from transform and the
     * downstream collector that arrives later as the call argument.
     */
    constructor(
        flow: t30.l_2,
        transform: Function3<*, *, *, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseId = 11
        this.secondCapture = flow
        this.thirdCapture = transform
    }

    /**
     * Builds a runnable copy for one call. Example: for caseId 0 with value set to a scope, the
     * copy gets the old second and third captures and firstCapture becomes that scope; for caseId
     * 3 the copy takes all three captures and value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (caseId) {
            // Cases whose body expects the call argument read it from firstCapture, which is why
            // the also blocks set it after construction.
            0 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 0).also { it.firstCapture = value }
            1 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 1).also { it.firstCapture = value }
            2 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 2).also { it.firstCapture = value }
            // Cases 3, 6, 8, 10, 15 and the final branch read their input only from the captures,
            // so value is dropped.
            3 -> MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, continuation, 3)
            4 -> MultiCaseSuspendLambda(
                secondCapture as Function2<*, *, *>,
                thirdCapture as z2.j_2,
                continuation,
            ).also { it.firstCapture = value }

            5 -> MultiCaseSuspendLambda(
                secondCapture as q30.s_2,
                thirdCapture as Function2<*, *, *>,
                continuation,
            ).also { it.firstCapture = value }

            6 -> MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, continuation, 6)
            7 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 7).also { it.firstCapture = value }
            8 -> MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, continuation, 8)
            9 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 9).also { it.firstCapture = value }
            10 -> MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, continuation, 10)
            11 -> MultiCaseSuspendLambda(
                secondCapture as t30.l_2,
                thirdCapture as Function3<*, *, *, *>,
                continuation,
            ).also { it.firstCapture = value }

            12 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 12).also { it.firstCapture = value }
            // Cases 13 and 16 go through the reordered constructor, which puts each capture back
            // into the same slot it has in this instance.
            13 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, firstCapture, continuation, 13, false)
            14 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, continuation, 14).also { it.firstCapture = value }
            15 -> MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, continuation, 15)
            16 -> MultiCaseSuspendLambda(secondCapture, thirdCapture, firstCapture, continuation, 16, false)
            else -> MultiCaseSuspendLambda(firstCapture, secondCapture, thirdCapture, continuation, 17)
        }
        // The unchecked cast hands the copy back as a continuation of Unit so that invoke can
        // start it.
        return created as Continuation<Unit>
    }

    /**
     * Every call works on a new copy, so this instance's label and captures never change and it
     * can be invoked again; the success of Unit stands for the first, empty resume.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Dispatches on caseId, then on label. A return of COROUTINE_SUSPENDED means the copy is
     * resumed later with the suspended call's result and re-enters here under the saved label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure passed into the very first resume before any work
                        // starts.
                        result.getOrThrow()
                        val scope = firstCapture as kotlinx.coroutines.CoroutineScope
                        val stateFlow = (secondCapture as e0.f_2).a
                        val target = thirdCapture as b2.e2
                        val flowCollector =
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l_2(
                                3,
                                target,
                                scope,
                            )
                        label = 1
                        // Collects the a field of the second capture with a collector built from
                        // the target and the scope; the body finishes when that call completes.
                        if (t30.j1_2.k(stateFlow, flowCollector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // On resume, getOrThrow surfaces any failure of the collection; otherwise the
                    // body ends with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstCapture as kotlinx.coroutines.CoroutineScope
                        val block = secondCapture as p0.r1_2
                        val state = thirdCapture as p0.w0_2
                        label = 1
                        // Runs the captured block with the scope and the state; this body returns
                        // Unit whatever the block returns.
                        if (block.invoke(scope, state, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                val flow = thirdCapture as t30.l_2
                val context = secondCapture as CoroutineContext
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = firstCapture as p0.k1_2
                        // Collect directly without a context, otherwise switch to it first.
                        if (context == EmptyCoroutineContext) {
                            // Example: with EmptyCoroutineContext the flow is collected in place
                            // under label 1; with any other context the collection is wrapped in a
                            // block run under that context under label 2, and both labels resume
                            // the same way.
                            val innerCollector = p0.n2_2(state, 0)
                            label = 1
                            if (flow.collect(innerCollector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            val innerBlock = p0.o2_2(flow, state, null, 0)
                            label = 2
                            if (q30.l0_2.z(context, innerBlock, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                // holder.j is awaited first, and the lazy g value is read only after that call
                // finishes.
                val holder = firstCapture as b5.f0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((holder.j as q30.p0_2).j(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    // Label 2 means b suspended; the resumed value is returned as the lambda's
                    // result without rewrapping.
                    2 -> return result.getOrThrow() as Result<Any?>
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val value = (holder.g as Lazy<*>).value as p10.j_2
                val url = secondCapture as String
                val timeout = thirdCapture as Duration
                label = 2
                val fetched = value.b(url, timeout, this)
                if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // A value returned without suspending is boxed in a Result before returning.
                return Result<Any?>(fetched)
            }

            4 -> {
                val completer = thirdCapture as z2.j_2
                // scope is non-null only on the first run; null marks a resume at label 1, where
                // the block's value or failure is read from result inside the same try.
                val scope = when (label) {
                    0 -> {
                        result.getOrThrow()
                        firstCapture as kotlinx.coroutines.CoroutineScope
                    }

                    1 -> null
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val value = if (scope != null) {
                        val block = secondCapture as Function2<Any?, Any?, Any?>
                        label = 1
                        val invoked = block.invoke(scope, this)
                        if (invoked === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        invoked
                    } else {
                        result.getOrThrow()
                    }
                    // Both the direct and the resumed value reach completer.a, so a block that
                    // suspends and one that returns at once end the same way.
                    completer.a(value)
                } catch (cause: CancellationException) {
                    // Set the flag and clear the references once the future accepts the cancel.
                    completer.d = true
                    // When b is null or the cancel returns false, only d is set and a, b and c
                    // keep their values.
                    val future = completer.b
                    if (future != null && future.c.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (cause: Throwable) {
                    // Any other failure, including one rethrown by getOrThrow on resume, goes to
                    // completer.b; the lambda itself then returns Unit and does not rethrow.
                    completer.b(cause)
                }
                return Unit
            }

            5 -> {
                val deferred: q30.r_2
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstCapture as kotlinx.coroutines.CoroutineScope
                        deferred = secondCapture as q30.s_2
                        val block = thirdCapture as Function2<Any?, Any?, Any?>
                        outcome = try {
                            // The deferred is stored in firstCapture before suspending because
                            // locals do not survive the suspension; label 1 reads it back from
                            // there.
                            firstCapture = deferred
                            label = 1
                            val value = block.invoke(scope, this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success(value)
                        } catch (cause: Throwable) {
                            Result.failure(cause)
                        }
                    }

                    1 -> {
                        deferred = firstCapture as q30.r_2
                        outcome = try {
                            // A failure of the block after resuming is caught here, just as the
                            // label 0 catch handles a failure thrown before suspending.
                            Result.success(result.getOrThrow())
                        } catch (cause: Throwable) {
                            Result.failure(cause)
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Exactly one of V or i0 runs: V with the value on success, i0 with the exception
                // on failure.
                val failure = outcome.exceptionOrNull()
                val completable = deferred as q30.s_2
                if (failure == null) {
                    completable.V(outcome.getOrNull())
                } else {
                    completable.i0(failure)
                }
                return Unit
            }

            6 -> {
                val worker = secondCapture as q8.w_2
                // The first capture holds workerWrapper and the second holds worker; both are read
                // before the label check because the code after it uses them on every path.
                val workerWrapper = firstCapture as r8.f0_2
                val workSpec = workerWrapper.a
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val appContext = workerWrapper.b_4
                        val foregroundUpdater = thirdCapture as z8.l_2
                        val taskExecutor = workerWrapper.e
                        // label is set to 1 before the API check, so on the path that does not
                        // suspend the code simply falls through to starting the work.
                        label = 1
                        val foregroundTag = z8.k_2.a
                        // Expedited work below API 31 runs the foreground step on the main thread first.
                        val awaited = if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                            // Example: with workSpec.q true on API 30, the block runs under a
                            // context built from executor d and may suspend; on API 31, or with q
                            // false, awaited is Unit and nothing waits.
                            val mainThreadExecutor = taskExecutor.d
                            q30.l0_2.z(
                                q30.l0_2.l(mainThreadExecutor),
                                androidx.lifecycle.n0(worker, workSpec, foregroundUpdater, appContext, null, 17),
                                this,
                            )
                        } else {
                            Unit
                        }
                        if (awaited === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    // Label 2 resumes after r8.g0_2.a and returns its result as the lambda's
                    // value.
                    2 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Logs the start with the spec's c field under tag r8.g0_2.a, then starts the
                // worker.
                val tag = r8.g0_2.a
                q8.x_2.e().a(tag, "Starting work for " + workSpec.c)
                val workFuture = worker.startWork()
                label = 2
                // The call's value is returned directly, so a result that does not suspend ends
                // the lambda here, and label 2 is only used on resume.
                return r8.g0_2.a(workFuture, worker, this)
            }

            7 -> {
                val job = thirdCapture as n20.h_2
                // writer is non-null only on the first run; on a resume at label 1 the copied
                // count comes from result instead.
                val writer = when (label) {
                    0 -> {
                        result.getOrThrow()
                        firstCapture as io.ktor.utils.io.b1_2
                    }

                    1 -> null
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val copied = if (writer != null) {
                        val source = secondCapture as io.ktor.utils.io.t_2
                        val destination = writer.b
                        label = 1
                        // Both branches feed the same Long conversion inside the try, so a result
                        // that is not a Number throws there and takes the Receive failed path.
                        val count = io.ktor.utils.io.f0_2.b(source, destination, Long.MAX_VALUE, this)
                        if (count === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        count
                    } else {
                        result.getOrThrow()
                    }
                    (copied as Number).toLong()
                } catch (cause: CancellationException) {
                    // Cancellation is passed to the job unchanged, while other failures are
                    // wrapped with the message Receive failed first; both still propagate out of
                    // the lambda.
                    q30.i0_2.c(job, cause)
                    throw cause
                } catch (cause: Throwable) {
                    q30.i0_2.c(job, q30.l0_2.a("Receive failed", cause))
                    throw cause
                }
                return Unit
            }

            8 -> {
                val request = secondCapture as v20.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The first capture is unboxed as a Long and passed to q30.r0_2.a;
                        // everything after it runs only once that call returns or resumes.
                        val timeoutMillis = firstCapture as Long
                        label = 1
                        if (q30.r0_2.a(timeoutMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val url = request.a
                url.a()
                // The URL text is built into a builder presized to 256 chars and is used only for
                // the exception.
                val builder = StringBuilder(256)
                com.bumptech.glide.g_2.f(url, builder)
                val urlString = builder.toString()
                val timeoutKey = s20.a1_2.a
                // requestTimeout stays null when the request has no entry under p20.h_2.a or that
                // map lacks timeoutKey; otherwise it is the a field of that entry.
                val capabilities = request.f.d(p20.h_2.a) as Map<*, *>?
                val timeoutConfig = (if (capabilities != null) capabilities[timeoutKey] else null) as s20.b1_2?
                val requestTimeout: Long? = if (timeoutConfig != null) timeoutConfig.a else null
                val exception: Throwable = s20.r0_2(urlString, requestTimeout, null)
                val logger = s20.e1_2.a
                // The log line is written only when logger.n() returns true.
                if (logger.n()) {
                    logger.i("Request timeout: " + request.a)
                }
                val job = thirdCapture as q30.r1_2
                // The !! makes a null message throw before the job is touched.
                val message = exception.message!!
                q30.l0_2.i(job, message, exception)
                return Unit
            }

            9 -> {
                // Any send failure, whether thrown at once or delivered on resume, is caught into
                // outcome, so this body returns a value rather than throwing.
                val outcome: Result<Unit> = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = secondCapture as s30.y_2
                        val element = thirdCapture
                        try {
                            label = 1
                            if (channel.p(element, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(Unit)
                        } catch (cause: Throwable) {
                            Result.failure(cause)
                        }
                    }

                    1 -> try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (cause: Throwable) {
                        Result.failure(cause)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Success maps to Unit and failure to an s30.m_2 holding the exception, which
                // s30.o then wraps as the return value.
                val holder: Any = if (outcome.isSuccess) {
                    Unit
                } else {
                    s30.m_2(outcome.exceptionOrNull())
                }
                return s30.o(holder)
            }

            10 -> {
                // Same flow as case 2, but the context is the first capture and state the third,
                // and the collector and block are built with variant numbers 2 and 1 instead of 0.
                val state = thirdCapture as p0.k1_2
                val flow = secondCapture as t30.l_2
                val context = firstCapture as CoroutineContext
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Collect directly without a context, otherwise switch to it first.
                        if (context == EmptyCoroutineContext) {
                            val collector = p0.n2_2(state, 2)
                            label = 1
                            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            val block = p0.o2_2(flow, state, null, 1)
                            label = 2
                            if (q30.l0_2.z(context, block, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                // collector and aborted are filled on both label paths so the shared check after
                // the when can compare the abort's source with this body's own collector.
                val collector: t30.k0_2
                val aborted: u30.a_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val downstream = firstCapture as t30.m_2
                        val flow = secondCapture as t30.l_2
                        val transform = thirdCapture as Function3<Any?, Any?, Any?, Any?>
                        collector = t30.k0_2(transform, downstream)
                        try {
                            // Replaces the downstream collector in firstCapture with the wrapping
                            // collector, so a resume at label 1 compares against the same object.
                            firstCapture = collector
                            label = 1
                            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // Normal completion returns here and skips the abort check.
                            return Unit
                        } catch (cause: u30.a_2) {
                            aborted = cause
                        }
                    }

                    1 -> {
                        collector = firstCapture as t30.k0_2
                        try {
                            result.getOrThrow()
                            return Unit
                        } catch (cause: u30.a_2) {
                            aborted = cause
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only an abort raised by this collector ends the collection quietly.
                if (aborted.b !== collector) throw aborted
                // After a matching abort, the coroutine's own context is passed to q30.l0_2.k
                // before the body returns Unit.
                q30.l0_2.k(context)
                return Unit
            }

            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstCapture as kotlinx.coroutines.CoroutineScope
                        val collector = secondCapture as t30.m_2
                        // The third capture's h is given this scope to obtain the channel, which
                        // goes with the collector and the flag true to t30.n_2.l.
                        val channel = (thirdCapture as u30.e_2).h(scope)
                        label = 1
                        if (t30.n_2.l(collector, channel, true, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Invokes the f function of the second capture with the collector and the
                        // value from firstCapture; this slot order matches the reordered
                        // constructor used by create.
                        val transform = (secondCapture as u30.k_2).f
                        val collector = thirdCapture as t30.m_2
                        val value = firstCapture
                        label = 1
                        if ((transform as Function3<Any?, Any?, Any?, Any?>).invoke(collector, value, this) ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producerScope = firstCapture as s30.v_2
                        // When the second capture yields no request, l0(null) is called on the
                        // producer scope and no callback is registered.
                        val networkRequest = (secondCapture as q8.f_2).a()
                        if (networkRequest == null) {
                            (producerScope as s30.u_2).l0(null)
                            return Unit
                        }
                        val controller = thirdCapture as u8.d_2
                        // A job is started in the producer scope from the controller before any
                        // callback is registered, and onConstraintState is built around that job
                        // and scope.
                        val job = q30.l0_2.t(producerScope, null, null, r00.l_2(controller, producerScope, null, 7), 3)
                        val onConstraintState = c50.d_2(19, job, producerScope)
                        val unregister: Function0<Any?>
                        if (Build.VERSION.SDK_INT >= 30) {
                            // One shared default-network callback serves all registered requests.
                            val sharedCallback = u8.g_2.a
                            val connectivityManager = (thirdCapture as u8.d_2).a
                            // The map, the cached capabilities in d and the flag e live in u8.g_2
                            // and are shared across callers, so every access happens under the
                            // lock object b.
                            synchronized(u8.g_2.b) {
                                val requests = u8.g_2.c as MutableMap<Any?, Any?>
                                // Example: the first request sees an empty map and registers the
                                // default callback; a second request arriving while the first is
                                // still in the map only adds its entry.
                                val shouldRegister = requests.isEmpty()
                                requests[onConstraintState] = networkRequest
                                if (shouldRegister) {
                                    q8.x_2.e().a(
                                        u8.h_2.a,
                                        "NetworkRequestConstraintController register shared callback",
                                    )
                                    connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                                }
                                q8.x_2.e().a(
                                    u8.h_2.a,
                                    "NetworkRequestConstraintController send initial capabilities",
                                )
                                val capabilities: NetworkCapabilities?
                                if (u8.g_2.e) {
                                    capabilities = u8.g_2.d
                                } else {
                                    capabilities =
                                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                    u8.g_2.d = capabilities
                                    u8.g_2.e = true
                                }
                                // Each new request gets an initial state at once: u8.a_2.a when
                                // the request can be satisfied by the capabilities, otherwise
                                // u8.b_2(7).
                                onConstraintState.invoke(
                                    if (networkRequest.canBeSatisfiedBy(capabilities)) u8.a_2.a else u8.b_2(7)
                                )
                            }
                            // The unregister closure gets the same onConstraintState key and
                            // manager that match the entry added to the shared map.
                            unregister = a1.f_2(21, onConstraintState, connectivityManager)
                        } else {
                            val networkCallbackValue = hc.p_2.c
                            val connectivityManager = (thirdCapture as u8.d_2).a
                            val callback = hc.p_2(onConstraintState)
                            // registered records whether registration succeeded, and the
                            // unregister closure built below receives that flag.
                            val registered = Ref.BooleanRef()
                            try {
                                q8.x_2.e().a(u8.h_2.a, "NetworkRequestConstraintController register callback")
                                connectivityManager.registerNetworkCallback(networkRequest, callback)
                                registered.element = true
                            } catch (cause: RuntimeException) {
                                // Only a RuntimeException whose class name passes the StringsKt.w
                                // check against TooManyRequestsException is absorbed; it is logged
                                // and reported as u8.b_2(7), and any other exception propagates.
                                val name = cause.javaClass.name
                                if (!StringsKt.w(name, "TooManyRequestsException")) {
                                    throw cause
                                }
                                q8.x_2.e().b(
                                    u8.h_2.a,
                                    "NetworkRequestConstraintController couldn't register callback",
                                    cause,
                                )
                                onConstraintState.invoke(u8.b_2(7))
                            }
                            unregister = a50.n_2(registered, connectivityManager, callback, 10)
                        }
                        // The close handler wraps unregister and is passed with the producer scope
                        // to s30.t_2.a; the body ends only when that call returns or resumes.
                        val closeHandler = a50.f0_2(6, unregister)
                        label = 1
                        if (s30.t_2.a(producerScope, closeHandler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            15 -> {
                val workSpec = secondCapture as y8.n_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val tracker = firstCapture as t9.h0_2
                        val activeControllers = ArrayList<v8.d_2>()
                        // Keeps only the controllers whose b accepts this workSpec, then maps each
                        // kept one to a flow with a(workSpec.j).
                        for (controller in tracker.c as List<*>) {
                            if ((controller as v8.d_2).b(workSpec)) {
                                activeControllers.add(controller)
                            }
                        }
                        // The flow list is presized from CollectionsKt.h applied to the kept
                        // controllers.
                        val flows = ArrayList<t30.l_2>(CollectionsKt.h(activeControllers))
                        for (controller in activeControllers) {
                            flows.add(controller.a(workSpec.j))
                        }
                        // The flows become an array so they can be combined into one flow, which
                        // the collector built from the listener and workSpec then collects.
                        val flowArray = flows.toList().toTypedArray()
                        val combined = t30.n_2.k(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2(flowArray, 4)
                        )
                        val listener = thirdCapture as u8.f_2
                        val flowCollector =
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l_2(
                                6,
                                listener,
                                workSpec,
                            )
                        label = 1
                        if (combined.collect(flowCollector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            16 -> {
                val loader = secondCapture as z00.l_2
                // Example: on a direct return, raw is boxed into a Result; on a resume at label 1
                // the resumed value is cast to Result, so both paths leave fetched as a Result.
                val fetched: Result<Any?> = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = thirdCapture as f10.i1_2
                        label = 1
                        val raw = loader.e(request, this)
                        if (raw === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        Result<Any?>(raw)
                    }

                    1 -> result.getOrThrow() as Result<Any?>
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // file is null when fetched holds a failure or a null success; a success that is
                // not a File makes the cast throw.
                val file = fetched.getOrNull() as File?
                val outcome: Result<Uri> = if (file != null) {
                    // When d's value is non-null, its g receives the file and the first capture
                    // before the file URI is returned; a null value skips that step.
                    val processor = loader.d.value as n10.p_2?
                    if (processor != null) {
                        processor.g(file, firstCapture)
                    }
                    Result.success(Uri.fromFile(file))
                } else {
                    // Example: a failed fetch returns its own exception, while a null success gets
                    // the failure built by z00.l_2.a(loader).
                    val failure = fetched.exceptionOrNull()
                    Result.failure(if (failure == null) z00.l_2.a(loader) else failure)
                }
                return outcome
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loader = firstCapture as z00.l_2
                        val request = secondCapture as f10.i1_2
                        val listener = thirdCapture as sa.c_2
                        label = 1
                        // Runs a block built from request, loader and listener under the context
                        // from loader.c.b(), and returns Unit once it finishes.
                        if (q30.l0_2.z(
                                loader.c.b(),
                                com.moloco.sdk.internal.publisher.y_2(request, loader, listener, null, 15),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
