/*
 * Bundles eleven separate suspend bodies behind one function object: the constructor stores an
 * optional owner, four untyped slots and an integer kind, and invoke casts the slots back to the
 * types the chosen branch needs. The branches run an image request through its interceptor chain,
 * download media on Dispatchers.IO, drive the VastActivity statics around a scoped block, send an
 * HTTP request and range-check its status, handle pointer gestures, run a block under a mutex, run
 * a recomposer, perform a gated download, hand a view to a handler, bound flow work to a
 * lifecycle, and scan four corner regions of a bitmap concurrently. Callers must put each argument
 * in the slot its branch reads, since a wrong slot only fails when invoke runs.
 */
package ads.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n0
import app.media.cache.CacheTrimLambda
import client.HttpClient
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2
import concurrency.ContextProvider
import app.core2.ConfigHolder
import content.EmptyContent
import content.OutgoingContent
import corners.CornerLayout
import corners.CornerScanner
import coroutines.CoroutineScope
import coroutines.Dispatchers
import coroutines.Job
import coroutines.LazyHolder
import coroutines.async
import coroutines.awaitAll
import coroutines.coroutineScope
import coroutines.job
import coroutines.withContext
import net.zendezo.DownloadData
import net.zendezo.DownloadKey
import net.zendezo.DownloadManager
import elements.BaseElement
import enums.EnumValues
import flow.Flow
import app.async.SwitchLambda
import http.ContentType
import http.HttpMethod
import http.HttpStatusCode
import immutable.PersistentSet
import intercept.ImageRequestConfig
import interaction.GestureOptions
import app.coroutines.MultiCaseSuspendLambda
import markers.EndMarker
import observers.ObserverHandle
import orderedset.Links
import orderedset.OrderedSet
import payload.AdPayload
import pkg.gesture.EachGestureLambda
import pkg.gesture.TapCallbacks
import coroutine.state.PlaybackSuspendLambda
import pointer.PointerInputNode
import request.ImageRequest
import requests.RequestBuilder
import requests.RequestBuilders
import response.HttpResponse
import runtime.Composition
import runtime.FrameClock
import runtime.ProduceStateScope
import runtime.RecomposeBlock
import runtime.Recomposer
import runtime.RecomposerInfo
import runtime.RecomposerState
import size.Size
import snapshots.GlobalSnapshots
import statement.HttpStatement
import sync.MutexLock
import timeout.RequestTimeouts
import app.media2.TransitionEvent
import app.heartbeat.TypedValueFactory
import typeinfo.TypeInfo
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlin.time.Duration

/**
 * Suspend block shared by several call sites; [kind] selects which one runs.
 */
class ContentLoadingLambda(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves owner null, so it suits only the kinds that never cast owner: 4, 5, 6, 9 and the
     * corner scan.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(null, first, second, third, fourth, kind)

    /**
     * Puts the recomposer in second, the block in third and the frame clock in fourth, which are
     * the slots kind 6 reads.
     */
    constructor(recomposer: Recomposer, block: RecomposeBlock, frameClock: FrameClock) :
        this(null, null, recomposer, block, frameClock, 6)

    /**
     * Puts the mutex in third and the block in fourth, matching what kind 5 reads.
     */
    constructor(mutex: MutexLock, block: CacheTrimLambda) :
        this(null, null, null, mutex, block, 5)

    /**
     * scope is the caller's receiver; kinds 4, 5, 6, 9 and the default branch cast it to a scope
     * type, and the others ignore it. Any kind outside 0 to 9 runs the corner scan.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            val request = owner as ImageRequest
            // Starts the interceptor chain at index 0 with the request as both the initial and the
            // current request; the last flag is true only when a Bitmap was passed in fourth.
            ImageRequestConfig(
                request,
                (first as ImageLoader).interceptors,
                0,
                request,
                second as Size,
                third as EventListener,
                (fourth as Bitmap?) != null,
            ).proceed(request)
        }
        1 -> {
            val url = first as String
            val media = owner as m_2
            // Suspends until the IO work finishes; fourth supplies the stream object and third a
            // string argument.
            withContext(
                Dispatchers.IO,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2(
                    media.b,
                    url,
                    second as File,
                    fourth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2,
                    third as String,
                    null,
                ),
            )
            // Reached only after the IO call returns normally, so if it throws, the url stays in
            // both maps.
            media.f.remove(url)
            media.g.remove(url)
            Unit
        }
        2 -> try {
            // The renderer and the options' h field are published before the scope starts, so they
            // stay set for as long as the scoped block runs.
            VastActivity.m = owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
            val options = first as t_2
            VastActivity.n = options.h
            coroutineScope(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.a_2(
                    second as AdPayload,
                    third as Context,
                    options,
                    fourth as String,
                    null,
                )
            ) as Job
        } finally {
            // Tear down the shared VAST activity state whether or not rendering succeeded
            (VastActivity.l.get() as VastActivity?)?.finish()
            VastActivity.o = null
            VastActivity.m = null
            VastActivity.r = null
            VastActivity.n = null
            TypedValueFactory.reset()
        }
        3 -> {
            val url = first as String
            val client = owner as HttpClient
            val userAgent = second as String?
            val body = third as ByteArray?
            val contentType = fourth as ContentType
            val builder = RequestBuilder()
            builder.method = HttpMethod.Request
            RequestBuilders.url(builder, url)
            // Adds the extra header only for a non-blank user agent; null, empty or
            // whitespace-only values send none.
            if (userAgent != null && !userAgent.isBlank()) {
                RequestBuilders.headers(builder, com.moloco.sdk.internal.publisher.nativead.ui.a_2(userAgent, 1))
            }
            // Three body cases: null becomes EmptyContent typed as ByteArray, an OutgoingContent
            // is sent with no type info, and any other value is typed as ByteArray. typeOf is
            // wrapped so that a reflection failure yields a null type instead of throwing.
            if (body == null) {
                builder.body = EmptyContent
                builder.bodyType = TypeInfo(
                    ByteArray::class,
                    try { typeOf<ByteArray>() } catch (e: Throwable) { null },
                )
            } else if ((body as Any) is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                builder.bodyType = TypeInfo(
                    ByteArray::class,
                    try { typeOf<ByteArray>() } catch (e: Throwable) { null },
                )
            }
            // The content type is applied after the body is chosen, followed by a request timeout
            // of 5000.
            com.bumptech.glide.e_2.l(builder, contentType)
            RequestTimeouts.requestTimeout(builder, 5000L)
            builder.method = HttpMethod.Request
            // execute suspends until the response arrives; only its status is used.
            val status = (HttpStatement(builder, client).execute() as HttpResponse).status
            MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
            // True only for a status in [RangeStart, RangeEnd), where the lower bound is inclusive
            // and the upper bound exclusive.
            status >= HttpStatusCode.RangeStart && status < HttpStatusCode.RangeEnd
        }
        4 -> {
            // The per-gesture block captures the caller's scope, the gesture options, the switch
            // block and the tap callbacks; first must be the pointer input node.
            val block = PlaybackSuspendLambda(
                scope as CoroutineScope,
                second as GestureOptions,
                third as SwitchLambda,
                fourth as TapCallbacks,
                null,
            )
            // Run the block once per gesture for as long as the calling context is active
            (first as PointerInputNode).awaitPointerEventScope(EachGestureLambda(coroutineContext, block, null))
            Unit
        }
        5 -> {
            val mutex = third as MutexLock
            val block = fourth as CacheTrimLambda
            // lock suspends until the mutex is free. The unlock in finally releases it even if the
            // block throws, and the block's result becomes the return value.
            mutex.lock()
            try {
                block(scope as CoroutineScope)
            } finally {
                mutex.unlock(null)
            }
        }
        6 -> {
            // The calling scope's job is recorded as the runner; the finally block clears it only
            // if it is still this job.
            val job = (scope as CoroutineScope).coroutineContext.job
            val recomposer = second as Recomposer
            // The checks run in order under stateLock: a stored close cause is rethrown first,
            // then a state at or below ShuttingDown is rejected, and then a second runner is
            // refused.
            synchronized(recomposer.stateLock) {
                val closeCause = recomposer.closeCause
                if (closeCause != null) {
                    throw closeCause
                }
                if ((recomposer.state.value as RecomposerState) <= RecomposerState.ShuttingDown) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                recomposer.deriveStateLocked()
            }
            // The global snapshot is advanced before the observer is registered, and the observer
            // list is read and replaced under the snapshot lock, so concurrent additions are not
            // overwritten.
            val applyObserver = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2(recomposer, 8)
            GlobalSnapshots.advanceGlobalSnapshot(GlobalSnapshots.emptyObserver)
            synchronized(GlobalSnapshots.lock) {
                GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + applyObserver
            }
            val observerHandle = ObserverHandle(applyObserver, 19)
            // Add this recomposer to the running set, retrying until the update wins
            val recomposerInfo = recomposer.recomposerInfo
            while (true) {
                val current = Recomposer.runningRecomposers.value as PersistentSet
                var updated = current as OrderedSet
                val end = EndMarker
                val map = updated.hashMap
                // If the info is already present, updated stays equal to current and the loop
                // exits without a write. Otherwise it is appended: with set {A}, adding B keeps A
                // first, makes B last, rewrites A's links to (A's previous, B) and gives B the
                // links (A, EndMarker). An empty set makes the info both first and last, with
                // EndMarker on both sides.
                if (!map.containsKey(recomposerInfo)) {
                    updated = if (updated.isEmpty()) {
                        OrderedSet(recomposerInfo, recomposerInfo, map.put(recomposerInfo, Links(end, end)))
                    } else {
                        val last = updated.lastElement
                        val lastLinks = map[last]!! as Links
                        OrderedSet(
                            updated.firstElement,
                            recomposerInfo,
                            map.put(last, Links(lastLinks.previous, recomposerInfo))
                                .put(recomposerInfo, Links(last, end)),
                        )
                    }
                }
                // compareAndSet fails if another thread changed the set after it was read; the
                // loop then rebuilds from the fresh value.
                if (current === updated || Recomposer.runningRecomposers.compareAndSet(current, updated)) {
                    break
                }
            }
            try {
                // The compositions are listed under stateLock, and each one is invalidated before
                // the block starts.
                val compositions = synchronized(recomposer.stateLock) {
                    recomposer.knownCompositions()
                }
                for (index in 0 until compositions.size) {
                    (compositions[index] as Composition).invalidateAll()
                }
                // coroutineScope suspends until the block and any children it launches have
                // finished.
                coroutineScope(MultiCaseSuspendLambda(third as RecomposeBlock, fourth as FrameClock, null, 1))
            } finally {
                // Cleanup runs on success, failure or cancellation. The observer handle is
                // disposed first, and the runner job is cleared only if no other run replaced it,
                // so a later call passes the already-running check.
                observerHandle.dispose()
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    recomposer.deriveStateLocked()
                }
                RecomposerInfo.unregister(recomposer.recomposerInfo)
            }
            Unit
        }
        7 -> {
            val holder = owner as ConfigHolder
            val url = first as String
            (holder.initialization as LazyHolder).await()
            val result = ((holder.downloadManager as Lazy<*>).value as DownloadManager)
                .download(url, second as File, third as Duration?)
            val data = result.getOrNull()
            // The pending entry for the key is removed under the holder's lock whether the
            // download succeeded or failed.
            synchronized(holder.lock) {
                (holder.pending as LinkedHashMap<Any?, Any?>).remove(fourth as DownloadKey)
            }
            // A null value becomes a failure whose message names the url and whose cause is the
            // original exception, if there is one.
            if (data != null) {
                Result.success(data)
            } else {
                Result.failure<DownloadData>(
                    Exception("Failed to download content from url ($url)", result.exceptionOrNull())
                )
            }
        }
        8 -> {
            val handler = owner as com.facebook.applinks.a_2
            val element = first as BaseElement
            // When no view is found for the element, nothing happens and Unit is returned.
            val view = com.facebook.applinks.a_2.v(handler, element) as View?
            if (view != null) {
                handler.J(view, second as TransitionEvent, element.enabled, third as Runnable, fourth as Runnable)
            }
            Unit
        }
        9 -> {
            val lifecycle = first as Lifecycle
            val minState = second as Lifecycle.State
            val block = MultiCaseSuspendLambda(
                third as CoroutineContext,
                fourth as Flow,
                scope as ProduceStateScope,
                null,
                10,
            )
            // INITIALIZED is rejected before any work is done, and a DESTROYED lifecycle returns
            // at once without running the block.
            if (minState == Lifecycle.State.INITIALIZED) {
                throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
            }
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // Suspends until the lifecycle-bound work completes.
                coroutineScope(n0(lifecycle, minState, block, null))
            }
            Unit
        }
        else -> {
            val coroutineScope = scope as CoroutineScope
            val scanner = first as CornerScanner
            val bounds = second as Rect
            val layout = scanner.settings.value as CornerLayout
            // One square region inset from each corner of the bounds
            val regions: Iterable<Rect> = if (bounds.isEmpty) {
                emptyList()
            } else {
                // Four values are iterated; margin and size are recomputed for each corner from
                // the bounds' width and height and the layout.
                val corners = EnumValues.values(4)
                val list = ArrayList<Rect>(corners.size)
                for (corner in corners) {
                    val sizing = layout.sizing
                    val margin = sizing.b(bounds.width(), bounds.height(), layout.margin)
                    val size = sizing.b(bounds.width(), bounds.height(), layout.size)
                    // Ordinals 0 to 3 place the square at top-left, top-right, bottom-left and
                    // bottom-right. With bounds (0, 0, 100, 200), margin 10 and size 20, ordinal 0
                    // gives (10, 10, 30, 30), ordinal 1 gives (70, 10, 90, 30), ordinal 2 gives
                    // (10, 170, 30, 190) and ordinal 3 gives (70, 170, 90, 190).
                    val rect = when (EnumValues.ordinal(corner)) {
                        0 -> {
                            val left = bounds.left + margin
                            val top = bounds.top + margin
                            Rect(left, top, left + size, size + top)
                        }
                        1 -> {
                            val right = bounds.right - margin
                            val top = bounds.top + margin
                            Rect(right - size, top, right, size + top)
                        }
                        2 -> {
                            val left = bounds.left + margin
                            val bottom = bounds.bottom - margin
                            Rect(left, bottom - size, size + left, bottom)
                        }
                        3 -> {
                            val right = bounds.right - margin
                            val bottom = bounds.bottom - margin
                            Rect(right - size, bottom - size, right, bottom)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    list.add(rect)
                }
                list
            }
            val context = third as CoroutineContext
            val bitmap = fourth as Bitmap
            // Each region is scanned concurrently in the given context plus a shared element.
            // awaitAll returns the results in region order, yields an empty list for empty bounds,
            // and throws if any scan fails.
            regions.map { rect ->
                coroutineScope.async(
                    context + ContextProvider.shared.element(),
                    block = com.moloco.sdk.internal.publisher.y_2(scanner, bitmap, rect, null, 13),
                )
            }.awaitAll()
        }
    }
}
