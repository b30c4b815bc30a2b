/*
 * Bundles many small suspending tasks into one class, chosen by an integer kind. Each instance
 * holds a receiver, a captured value and the kind. invoke first calls create, which makes a copy
 * and, for some kinds, puts the invocation argument in the receiver slot. invokeSuspend then
 * switches on kind and casts receiver and capture to the types that routine expects. The routines
 * set up client metrics, record counters and timers, store sessions, forward items into flows,
 * react to ad activity events, retry webview loads with a backoff, and build a media download
 * status flow. A kind paired with the wrong types fails with ClassCastException only when invoked.
 */
package androidx.lifecycle

import android.view.View
import android.webkit.WebView
import app.frame.b3_2
import app.frame.g2_2
import app.frame.g3_2
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import io.bidmachine.m2_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import p0.s1_2
import t30.w1_2
import yn.t1_2

/**
 * Holds three values: receiver, the object a routine acts on, which create can replace with the
 * invocation argument; capture, the fixed value given at construction; and kind, which picks the
 * routine in invokeSuspend. For each kind, receiver and capture must be the exact types cast in
 * its branch.
 */
class m0_2(
    private val receiver: Any?,
    private val capture: Any?,
    private val kind: Int,
) {
    /**
     * Leaves receiver null, so it is meant for kinds in create's list, where the invocation
     * argument fills the receiver. For example, m0_2(producer, 15).invoke(state) becomes
     * m0_2(state, producer, 15) and reaches runScopeCollect(state, producer).
     */
    constructor(capture: Any?, kind: Int) : this(null, capture, kind)

    /**
     * Builds kind 10, which is not in create's list, so the task stays as receiver and invoke's
     * argument is ignored.
     */
    constructor(task: bj.k_2, block: suspend () -> Unit) : this(task, block, 10)

    // Kinds whose receiver is the lambda's argument take it from value; the others keep their own.
    fun create(value: Any?): m0_2 =
        when (kind) {
            // For these nine kinds the new copy takes value as its receiver and keeps capture and
            // kind. Every other kind copies all three fields unchanged.
            0, 5, 15, 16, 17, 18, 19, 20, 27 -> m0_2(value, capture, kind)
            else -> m0_2(receiver, capture, kind)
        }

    /**
     * Runs a fresh copy, so this instance is never changed and can be invoked again with different
     * arguments. The Unit passed on is not read by any branch.
     */
    suspend operator fun invoke(value: Any?): Any? = create(value).invokeSuspend(Unit)

    /**
     * The input parameter is never used, and the result depends only on kind, receiver and
     * capture. Kind 29 and any kind not listed fall through to runEmitEvent.
     */
    suspend fun invokeSuspend(input: Any?): Any? =
        when (kind) {
            0 -> runScoped()
            1 -> runViewComposition(capture as View, receiver as s1_2)
            2 -> runFlowCollect(receiver as StateFlow<*>, capture as g2_2)
            3 -> runEffect(receiver as e0.f_2, capture as e0.c_2)
            4 -> runEffect(receiver as e0.f_2, capture as e0.d_2)
            5 -> runInitialize(receiver as u1.n_2, capture as c0.p_2)
            6 -> runInitMetrics(capture as com.moloco.sdk.acm.f_2)
            7 -> runStoreBatch(receiver as com.facebook.applinks.a_2, capture as com.moloco.sdk.acm.d_2)
            8 -> runTimer(receiver as com.moloco.sdk.acm.h_2, capture as com.facebook.applinks.a_2)
            9 -> runIlrdSession(receiver as com.moloco.sdk.internal.ilrd.k_2, capture as com.moloco.sdk.internal.ilrd.f_2)
            10 -> runIlrdTask(receiver as bj.k_2, capture as suspend () -> Unit)
            11 ->
                runIlrdEmit(
                    receiver as com.moloco.sdk.internal.ilrd.provider.c_2,
                    capture as com.moloco.sdk.internal.ilrd.n_2,
                )
            12 ->
                runIlrdEmit2(
                    receiver as com.moloco.sdk.internal.ilrd.provider.f_2,
                    capture as com.moloco.sdk.internal.ilrd.m_2,
                )
            13 -> runPublisherCollect(receiver as t30.j1_2, capture as com.moloco.sdk.internal.publisher.u0_2)
            14 ->
                runBidToken(
                    receiver as com.moloco.sdk.internal.services.bidtoken.z_2,
                    capture as com.moloco.sdk.acm.recorder.c_2,
                )
            15 -> runScopeCollect(receiver as StateFlow<*>, capture as ProducerScope<Any?>)
            16 -> runStateCollect(receiver as ProducerScope<Any?>, capture as pd.x_2)
            17 -> runCallbackFlow(receiver as ProducerScope<Any?>, capture as q_2)
            18 -> runFileEmit(receiver as FlowCollector<Any?>, capture as File)
            19 ->
                runStreamSetup(
                    receiver as ProducerScope<Any?>,
                    capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2,
                )
            20 ->
                runMraidEvent(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
                    capture as MraidActivity,
                )
            21 ->
                runEmitState(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2,
                    capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2,
                )
            22 ->
                runWebviewShow(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2,
                    capture as p30.a_2,
                )
            23 ->
                runTemplateDelay(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f_2,
                    capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a_2,
                )
            24 ->
                runReload(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.j_2,
                    capture as WebView,
                )
            25 -> runUrlCheck(receiver as pkg.c.b_2, capture as String)
            26 -> runEmitItem(receiver as pkg.c.g_2, capture as pkg.c.f_2)
            27 ->
                runVastEvent(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
                    capture as VastActivity,
                )
            28 ->
                runMediaStatus(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2,
                    capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2,
                )
            else ->
                runEmitEvent(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
                    capture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2,
                )
        }

    /**
     * Calls the captured suspend block with the receiver that create bound as its CoroutineScope,
     * and returns only after the block finishes.
     */
    private suspend fun runScoped(): Any? {
        (capture as suspend CoroutineScope.() -> Unit).invoke(receiver as CoroutineScope)
        return Unit
    }

    /**
     * The finally block runs whether the awaited call returns, throws or is cancelled. It clears
     * the tag only when g3_2.b(view) returns this very recomposer, compared by identity, so a view
     * already given to another recomposer keeps its tag.
     */
    private suspend fun runViewComposition(view: View, recomposer: s1_2): Any? {
        try {
            t30.n_2.n(recomposer.t, com.moloco.sdk.internal.publisher.j1_2(2, null, 12))
        } finally {
            // Drop the view's composition context once it no longer belongs to this recomposer's run.
            if (g3_2.b(view) === recomposer) {
                view.setTag(one.drama.shorts.R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
        return Unit
    }

    /**
     * StateFlow.collect never completes normally, so this routine returns only through
     * cancellation or an exception, which the Nothing type records. Each value goes to target
     * through a b3_2 wrapper in mode 0.
     */
    private suspend fun runFlowCollect(state: StateFlow<*>, target: g2_2): Nothing = state.collect(b3_2(target, 0))

    /**
     * The two runEffect overloads differ only in the type of the interaction passed to source.a,
     * which is why kinds 3 and 4 are kept separate.
     */
    private suspend fun runEffect(source: e0.f_2, interaction: e0.c_2): Any? {
        source.a(interaction)
        return Unit
    }

    private suspend fun runEffect(source: e0.f_2, interaction: e0.d_2): Any? {
        source.a(interaction)
        return Unit
    }

    /**
     * Builds a handler and a callback from target and wraps scope, which must also be a v2.d_2 or
     * the cast throws. All three are then passed in one c9.h_2 value to q30.i0_2.e.
     */
    private suspend fun runInitialize(scope: u1.n_2, target: c0.p_2): Any? {
        val handler = c0.o(target, null)
        val callback = a0.s_2(target, 12)
        val defaults = d0.l_2.a
        val densityWrapper = pkg.d.b_2(scope as v2.d_2)
        q30.i0_2.e(c9.h_2(scope, handler, callback, densityWrapper, null, 4))
        return Unit
    }

    /**
     * Order matters here. The DAO, request context, tracker and recorder are built and stored in
     * shared fields of b_2 before the state becomes INITIALIZED, and only then is a pending config
     * applied and the background job launched. IllegalStateException is logged as a database
     * failure and any other Exception as a general initialization error, and both reset the state
     * to UNINITIALIZED.
     */
    private suspend fun runInitMetrics(params: com.moloco.sdk.acm.f_2): Any? {
        val context = params.c
        try {
            val metricsDao = MetricsDb.l
                .p(context)
                .w()
            val recorderOption = ud.a_2(7)
            val requestContext = ym.p0_2(com.moloco.sdk.acm.b_2.d, context)
            val scope = com.moloco.sdk.acm.b_2.g
            com.moloco.sdk.acm.b_2.k = ay.k_2(requestContext, com.moloco.sdk.acm.b_2.d, scope)
            val apiClient = bs.a_2(context, 5)
            val lifecycleRegistry = l0_2.j.g
            val trackerService = com.moloco.sdk.acm.services.a_2(requestContext, scope, apiClient)
            // The tracker in c and the request context in k are assigned first because the
            // recorder built next takes both of them as arguments.
            com.moloco.sdk.acm.b_2.c = pd.x_2(lifecycleRegistry, trackerService)
            com.moloco.sdk.acm.b_2.b =
                com.facebook.applinks.a_2(
                    metricsDao,
                    recorderOption,
                    com.moloco.sdk.acm.b_2.k,
                    com.moloco.sdk.acm.b_2.c,
                )
            com.moloco.sdk.acm.b_2.h
                .set(com.moloco.sdk.acm.k_2.INITIALIZED)
            // The pending config is read and cleared while holding lock f, so this routine applies
            // a given pending config at most once. It applies it through b_2.d only after the
            // state is already INITIALIZED.
            com.moloco.sdk.acm.b_2.f.withLock {
                val pendingConfig = com.moloco.sdk.acm.b_2.e
                if (pendingConfig != null) {
                    com.moloco.sdk.acm.b_2.e = null
                    com.moloco.sdk.acm.services.c_2.b("AndroidClientMetrics", "Updating config with pending config")
                    com.moloco.sdk.acm.b_2.d(pendingConfig)
                }
            }
            com.moloco.sdk.acm.b_2.g.launch(block = c0.x_2(2, null, 1))
        } catch (e: IllegalStateException) {
            com.moloco.sdk.acm.services.c_2.c("MetricsDb", "Unable to create metrics db", e, 8)
            com.moloco.sdk.acm.b_2.h
                .set(com.moloco.sdk.acm.k_2.UNINITIALIZED)
        } catch (e: Exception) {
            com.moloco.sdk.acm.services.c_2
                .c("AndroidClientMetrics", "Initialization error", e, 8)
            com.moloco.sdk.acm.b_2.h
                .set(com.moloco.sdk.acm.k_2.UNINITIALIZED)
        }
        return Unit
    }

    /**
     * Converts each tag with t1_2.b, keeping their order, and records a single COUNT entry named
     * event.b with value event.c. For example, two tags produce a list of two converted tags.
     */
    private suspend fun runStoreBatch(recorder: com.facebook.applinks.a_2, event: com.moloco.sdk.acm.d_2): Any? {
        val tags = ArrayList<Any?>(event.a.size)
        for (tag in event.a) {
            tags.add(t1_2.b(tag as com.moloco.sdk.acm.e_2))
        }
        com.facebook.applinks.a_2.w(recorder, event.b, com.moloco.sdk.acm.db.b_2.COUNT, event.c, tags)
        return Unit
    }

    /**
     * Records the duration timer.b under the name timer.d only when it is above zero. A zero or
     * negative value is still recorded, but under a prefixed name: a timer named "load" with b = 0
     * is stored as "negative_time_load".
     */
    private suspend fun runTimer(timer: com.moloco.sdk.acm.h_2, recorder: com.facebook.applinks.a_2): Any? {
        val tags = ArrayList<Any?>(timer.c.size)
        for (tag in timer.c) {
            tags.add(t1_2.b(tag as com.moloco.sdk.acm.e_2))
        }
        if (timer.b > 0L) {
            com.facebook.applinks.a_2.w(recorder, timer.d, com.moloco.sdk.acm.db.b_2.TIMER, timer.b, tags)
        } else {
            com.facebook.applinks.a_2.w(
                recorder,
                "negative_time_" + timer.d,
                com.moloco.sdk.acm.db.b_2.TIMER,
                timer.b,
                tags,
            )
        }
        return Unit
    }

    /**
     * Builds a session snapshot from the tracker, encodes it to a JSON string with the session's
     * serializer, logs it and writes it under the fixed key "ilrd_session_store".
     */
    private suspend fun runIlrdSession(
        tracker: com.moloco.sdk.internal.ilrd.k_2,
        repository: com.moloco.sdk.internal.ilrd.f_2,
    ): Any? {
        val session = com.moloco.sdk.internal.ilrd.j_2(tracker.d(), tracker.c(), tracker.f, tracker.d)
        val json = j40.c_2.d.b(com.moloco.sdk.internal.ilrd.j_2.serializer(), session)
        MolocoLogger.info("IlrdEventsRepository", "Storing current session: $json")
        repository.m.a("ilrd_session_store", json)
        return Unit
    }

    /**
     * Logs the task's e value, which must be a String or the cast throws, then runs the block and
     * waits for it to finish.
     */
    private suspend fun runIlrdTask(task: bj.k_2, block: suspend () -> Unit): Any? {
        MolocoLogger.info("IlrdScheduler", "Task " + (task.e as String) + " invoked")
        block.invoke()
        return Unit
    }

    /**
     * Suspends until provider.g's emit returns for the item.
     */
    private suspend fun runIlrdEmit(
        provider: com.moloco.sdk.internal.ilrd.provider.c_2,
        item: com.moloco.sdk.internal.ilrd.n_2,
    ): Any? {
        provider.g.emit(item)
        return Unit
    }

    private suspend fun runIlrdEmit2(
        provider: com.moloco.sdk.internal.ilrd.provider.f_2,
        item: com.moloco.sdk.internal.ilrd.m_2,
    ): Any? {
        provider.g.emit(item)
        return Unit
    }

    /**
     * Same pattern as runFlowCollect, with a b3_2 wrapper in mode 1, so it never returns normally.
     */
    private suspend fun runPublisherCollect(
        shared: t30.j1_2,
        target: com.moloco.sdk.internal.publisher.u0_2,
    ): Nothing = shared.collect(b3_2(target, 1))

    /**
     * The thread name is logged before and after the fetch. If service.a throws, the "Finished"
     * line is not logged.
     */
    private suspend fun runBidToken(
        service: com.moloco.sdk.internal.services.bidtoken.z_2,
        recorder: com.moloco.sdk.acm.recorder.c_2,
    ): Any? {
        com.moloco.sdk.internal.services.bidtoken.z_2.d(
            "[Thread: " + Thread.currentThread().name + "] Fetching token from server",
        )
        service.a(recorder, com.moloco.sdk.internal.services.bidtoken.f_2.b, true, true)
        com.moloco.sdk.internal.services.bidtoken.z_2.d(
            "[Thread: " + Thread.currentThread().name + "] Finished fetching token from server",
        )
        return Unit
    }

    /**
     * Forwards every value of the state flow to the producer through a b3_2 wrapper in mode 2,
     * until cancelled.
     */
    private suspend fun runScopeCollect(state: StateFlow<*>, producer: ProducerScope<Any?>): Nothing =
        state.collect(b3_2(producer, 2))

    /**
     * For each value that t30.n_2.j passes to the lambda, a kind-15 instance is built with the
     * producer as capture, and invoke(state) binds that state as receiver. The call therefore
     * becomes runScopeCollect(state, producer).
     */
    private suspend fun runStateCollect(producer: ProducerScope<Any?>, tracker: pd.x_2): Any? {
        val states = tracker.c as w1_2
        t30.n_2.j(states) { state -> m0_2(producer, 15).invoke(state) }
        return Unit
    }

    /**
     * Registers an observer bound to the producer, then suspends in awaitClose until the channel
     * is closed or the collector is cancelled. At that point the a1.f_2 block, built from the same
     * lifecycle and observer, runs.
     */
    private suspend fun runCallbackFlow(producer: ProducerScope<Any?>, lifecycle: q_2): Any? {
        val observer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v_2(producer, 0)
        lifecycle.a(observer)
        producer.awaitClose(a1.f_2(4, lifecycle, observer))
        return Unit
    }

    private suspend fun runFileEmit(collector: FlowCollector<Any?>, file: File): Any? {
        collector.emit(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2(file))
        return Unit
    }

    /**
     * Installs three callbacks bound to the producer in the stream's fields c, d and e before
     * suspending. When the channel closes, the y0_2 block built on the stream runs.
     */
    private suspend fun runStreamSetup(
        producer: ProducerScope<Any?>,
        stream: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2,
    ): Any? {
        stream.c = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2(producer, 2)
        stream.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.a_2(producer, 0)
        stream.e = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.a_2(producer, 1)
        producer.awaitClose(y0_2(stream, 15))
        return Unit
    }

    /**
     * Every event is emitted to the shared MraidActivity.o flow before any action. An a_2 event
     * calls f_2.i. A c_2 event finishes the activity. The b_2.d event sets activity.l to true and
     * then finishes it. Any other event is only emitted.
     */
    private suspend fun runMraidEvent(
        event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
        activity: MraidActivity,
    ): Any? {
        MraidActivity.o.emit(event)
        if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f_2.i
                .invoke()
        } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2) {
            activity.finish()
        } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d) {
            activity.l = true
            activity.finish()
        }
        return Unit
    }

    private suspend fun runEmitState(
        controller: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2,
        state: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2,
    ): Any? {
        controller.g.emit(state)
        return Unit
    }

    /**
     * Sets ad.h with true and logs its current value, which must be a Boolean. It then awaits
     * t30.n_2.n on the ad's unrecoverableError flow, and a non-null result is logged and passed to
     * listener.m.
     */
    private suspend fun runWebviewShow(
        ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2,
        listener: p30.a_2,
    ): Any? {
        ad.h.j(true)
        MolocoLogger.info(
            "WebviewAd",
            "Ad show called, isAdDisplaying: " + (ad.h.value as Boolean),
        )
        val error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0_2? =
            t30.n_2.n(
                ad.e.unrecoverableError,
                com.moloco.sdk.internal.publisher.j1_2(2, null, 6),
            )
        if (error != null) {
            MolocoLogger.error("WebviewAd", "Ad show error: $error")
            listener.m(error)
        }
        return Unit
    }

    /**
     * After a fixed 1500 ms wait, hands renderer and request to f_2.a. If the coroutine is
     * cancelled during the delay, that call never happens.
     */
    private suspend fun runTemplateDelay(
        renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f_2,
        request: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a_2,
    ): Any? {
        delay(1500L)
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f_2.a(renderer, request)
        return Unit
    }

    /**
     * Waits client.l seconds plus one second, so l = 2 waits 3000 ms. If client.f is then true, it
     * skips the reload. Otherwise it cancels the p and n jobs, if present, before reloading. This
     * routine logs l but never changes it.
     */
    private suspend fun runReload(
        client: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.j_2,
        webView: WebView,
    ): Any? {
        delay((client.l * 1000L) + 1000L)
        if (client.f.value as Boolean) {
            MolocoLogger.info(
                "TemplateWebViewClientImpl",
                "Skip reload; content already loaded after backoff",
            )
        } else {
            client.p?.cancel(null)
            client.n?.cancel(null)
            webView.reload()
            MolocoLogger.info("TemplateWebViewClientImpl", "Reload attempt: " + client.l)
        }
        return Unit
    }

    /**
     * Emits Unit on checker.c only when matcher.a.a accepts the url. If checker.c is null nothing
     * is emitted, even for a matching url.
     */
    private suspend fun runUrlCheck(checker: pkg.c.b_2, url: String): Any? {
        val matcher = checker.a
        val events = checker.c
        if (matcher.a.a(url) && events != null) {
            events.emit(Unit)
        }
        return Unit
    }

    private suspend fun runEmitItem(source: pkg.c.g_2, item: pkg.c.f_2): Any? {
        source.c.emit(item)
        return Unit
    }

    /**
     * Logs the event and emits it to the shared VastActivity.k flow, then finishes the activity
     * for a c_2 event or the b_2.d event. Unlike the MRAID path, there is no a_2 branch and no
     * flag is set.
     */
    private suspend fun runVastEvent(
        event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
        activity: VastActivity,
    ): Any? {
        MolocoLogger.info("VastActivity", "VastActivity received event: $event")
        VastActivity.k.emit(event)
        if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2 ||
            event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d
        ) {
            activity.finish()
        }
        return Unit
    }

    /**
     * Chooses a status flow according to what repository.b() returns, and passes it together with
     * an r_2 built on the controller to t30.n_2.p, returning that call's result. The l_2 case
     * builds a flow from g_2. The m_2 case looks for the media file in the cache directory.
     */
    private suspend fun runMediaStatus(
        controller: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2,
        media: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2,
    ): Any? {
        val repository = controller.c
        val url = media.a.d
        val statusFlow: Flow<*> =
            when (val cacheDir = repository.b()) {
                is com.moloco.sdk.internal.l0_2 ->
                    flow<Any?>(com.moloco.sdk.acm.eventprocessing.g_2(cacheDir, null, 8))
                is com.moloco.sdk.internal.m0_2 -> {
                    val dir = cacheDir.a as File
                    MolocoLogger.info("MediaCacheRepository", "Collecting status for media file: $url")
                    // The file name inside the cache directory comes from m2_2.l(url), so the same
                    // url always maps to the same file.
                    val file = File(dir, m2_2.l(url))
                    // A cached file is used only if it exists and repository.b.M accepts it.
                    // Otherwise the file counts as needing a download.
                    if (file.exists() && repository.b.M(file)) {
                        // m0_2(file, 18) keeps the file as capture, and invoke(this) binds this
                        // flow's collector as receiver, so the flow emits the single item from
                        // runFileEmit.
                        flow<Any?> { m0_2(file, 18).invoke(this) }
                    } else {
                        MolocoLogger.info("MediaCacheRepository", "Media file needs to be downloaded: $url")
                        val downloads = repository.g
                        var download: Any? = downloads.get(url)
                        if (download == null) {
                            MolocoLogger.info("MediaCacheRepository", "Download has not yet started for: $url")
                            val strategy = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2.a
                            download =
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2(
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2(
                                        file,
                                        strategy,
                                    ),
                                )
                            // If another caller stored a download for this url between the get and
                            // putIfAbsent, putIfAbsent returns that one and it is used instead.
                            // Concurrent callers for one url therefore share a single download's
                            // status flow b.
                            val existing = downloads.putIfAbsent(url, download)
                            if (existing != null) {
                                download = existing
                            }
                        }
                        (download as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2).b
                    }
                }
            }
        return t30.n_2.p(statusFlow, r_2(controller, null, 16))
    }

    /**
     * Logs the event, then emits it on controller.i.
     */
    private suspend fun runEmitEvent(
        event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2,
        controller: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2,
    ): Any? {
        MolocoLogger.info("AdController", "Emitting event: $event")
        controller.i.emit(event)
        return Unit
    }
}
