/*
 * Runs one of about thirty unrelated suspend actions through a single callable object: each
 * instance holds up to three captured values and a kind number, and invoke casts the values to the
 * types that kind expects and runs that branch. The receiver's meaning changes with the kind; it
 * may be a flow collector, a coroutine scope, a pointer scope, a producer scope or a download
 * result. The two longest branches live in private helpers, and kind 28 builds a kind-27 instance
 * to pass as the follow-up task when it awaits a fresh download. Several branches touch shared
 * state under locks: the download manager's map of active jobs, the global map of directory
 * observers, and the write queue's pending counter.
 */
package app.async

import android.graphics.Rect
import android.net.Uri
import android.view.InputEvent
import android.view.View
import attribution.AttributionClient
import callbacks.Callbacks
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.h1_2
import com.moloco.sdk.internal.publisher.q0_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2
import downloads.DownloadJob
import net.zendezo.DownloadKey
import downloads.DownloadResult
import effects.EffectHost
import effects.EffectJob
import errors.ClosedChannelError
import files.FileChecks
import flows.BlockFlow
import flows.TrailingFlow
import flowutil.FlowAdapters
import foundation.CallbackLambda
import foundation.ObservedState
import interaction.Interaction
import interaction.InteractionEmitter
import interaction.InteractionEntry
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import loading.DownloadLambda
import loading.ExecuteLambda
import loading.RequestExecutor
import logging.Logger
import media.CacheHitMessage
import media.MediaEntry
import media.MediaFileCacheManager
import app.media.cache.MediaFileRecord
import media.MediaFileRegistry
import media.StaticMessages
import messages.UrlMessage
import org.json.JSONObject
import platform.SnapshotNotifier
import pointer.PointerChange
import pointer.PointerNode
import pointer.PointerScope
import pool.BufferPool
import preferences.EditLambda
import preferences.PreferenceKey
import press.PressHandlerLambda
import press.PressScope
import pressing.OnPressLambda
import requests.Request
import runtime.StateTarget
import runtime.ValueScope
import settings.SettingsRepository
import signatures.ByteSignatures
import snapshots.SnapshotGlobals
import storage.CompletionLambda
import storage.DataState
import storage.DirectoryObserver
import storage.FileStore
import storage.FinalState
import storage.ObserverRegistration
import storage.ReadFailedState
import storage.StoreLambda
import storage.StoreState
import storage.UninitializedState
import storage.UpdateMessage
import targets.ViewTarget
import taps.TapDetection
import transfer.DownloadManager
import views.ViewRequests
import watching.StopWatchingLambda

/**
 * Casts to generic types such as List<String> or ReceiveChannel<Any?> are unchecked, so a wrongly
 * typed element fails only when it is used, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Leaves first null. It serves kinds that read only second and third, such as the kind-27 task
     * built in resolveMediaFile.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    /**
     * Leaves first and second null. It serves kinds that read only third, such as 8, 20, 21 and
     * 23.
     */
    constructor(third: Any?, kind: Int) : this(null, null, third, kind)

    /**
     * Builds kind 22 with the store in second and the transform in third, which is the order that
     * branch casts them.
     */
    constructor(store: FileStore, block: suspend (Any?) -> Any?) : this(null, store, block, 22)

    /**
     * Expects the receiver to be the DownloadResult of a finished download. It stores a mime type
     * in the file's registry record, preferring the record's own type, then the entry's, and
     * sniffing the file header only when neither is a video or image type.
     */
    private suspend fun detectContentType(receiver: Any?): Any? {
        val registry = (second as MediaFileCacheManager).registry
        val entry = third as MediaEntry
        var mimeType = entry.mimeType
        val download = receiver as DownloadResult
        // When the registry has no record for the downloaded file, nothing is saved.
        val record = (registry.value as MediaFileRegistry).read(download.file) ?: return Unit
        val recordType = record.mimeType
        // The part of a MIME type before the '/', e.g. "video" for "video/mp4".
        val recordCategory = recordType?.indexOf('/')?.takeIf { it != -1 }?.let { recordType.substring(0, it) }
        val entryType = mimeType
        // A null type, or one with no '/', gives a null category, and a null category never
        // matches the checks below.
        val entryCategory = entryType?.indexOf('/')?.takeIf { it != -1 }?.let { entryType.substring(0, it) }
        // For example, a record of "text/plain" with an entry of "image/png" skips the first test
        // and keeps "image/png". A record of "video/mp4" wins whatever the entry says.
        mimeType = if ("video" == recordCategory || "image" == recordCategory) {
            recordType
        } else if ("video" == entryCategory || "image" == entryCategory) {
            mimeType
        } else {
            // Neither type is usable, so sniff the file's leading bytes.
            val file = download.file
            // Sixteen bytes holds the longest prefix tested below, which is eleven bytes.
            var header = ByteArray(16)
            var read = -1
            try {
                // read returns the number of bytes filled, or -1 at end of stream. use closes the
                // stream even if read throws.
                read = FileInputStream(file).use { stream -> stream.read(header) }
            } catch (e: Exception) {
                // An unreadable file falls back to the generic type below.
            }
            var detected = "application/octet-stream"
            // Fewer than four bytes read keeps the generic type without testing any signature.
            // That includes -1 from an empty file or from a failed open.
            if (read >= 4) {
                if (read < 16) {
                    // Trimming to the bytes actually read stops prefix tests from matching the
                    // zero padding left by a short read.
                    header = header.copyOf(read)
                }
                // The tests run in order and the first match wins. Two cases share the same
                // four-byte prefix and differ only in their hasSubtype test.
                detected = when {
                    ByteSignatures.startsWith(header, 255, 216, 255) -> "image/jpeg"
                    ByteSignatures.startsWith(header, 137, 80, 78, 71) -> "image/png"
                    ByteSignatures.startsWith(header, 71, 73, 70) -> "image/gif"
                    ByteSignatures.startsWith(header, 82, 73, 70, 70) && ByteSignatures.hasSubtype(header, 87, 69, 66, 80) -> "image/webp"
                    ByteSignatures.startsWith(header, 0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52)
                        || ByteSignatures.startsWith(header, 0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52) -> "video/mp4"
                    ByteSignatures.startsWith(header, 26, 69, 223, 163) -> "video/webm"
                    ByteSignatures.startsWith(header, 82, 73, 70, 70) && ByteSignatures.hasSubtype(header, 65, 86, 73, 32) -> "video/avi"
                    ByteSignatures.startsWith(header, 73, 68, 51) || ByteSignatures.startsWith(header, 255, 251)
                        || ByteSignatures.startsWith(header, 255, 243) -> "audio/mpeg"
                    ByteSignatures.startsWith(header, 37, 80, 68, 70) -> "application/pdf"
                    ByteSignatures.startsWith(header, 80, 75, 3, 4) || ByteSignatures.startsWith(header, 80, 75, 5, 6)
                        || ByteSignatures.startsWith(header, 80, 75, 7, 8) -> "application/zip"
                    else -> detected
                }
            }
            detected
        }
        (registry.value as MediaFileRegistry).save(MediaFileRecord.copyOf(record, mimeType, 0L, entry.source, download.info, null, 205))
        return Unit
    }

    /**
     * Returns a Result of File. It first takes any url whose cached file is already non-empty,
     * then joins a download already running for one of the urls, and only then picks an entry and
     * starts a new download.
     */
    private suspend fun resolveMediaFile(): Any? {
        val urls = second as List<String>
        val cache = third as MediaFileCacheManager
        if (urls.isEmpty()) {
            // An empty list is returned as a failed Result rather than thrown.
            return Result.failure<File>(Exception("Url list is empty"))
        }
        val config = cache.config
        // The selector may map a url to null, and such urls are skipped. A cached file of length
        // zero counts as not cached.
        val cached = urls.asSequence()
            .mapNotNull(SelectorLambda(cache, 25) as (String) -> Pair<*, File>?)
            .firstOrNull { it.second.exists() && it.second.length() > 0L }
        if (cached != null) {
            cache.logger.debug("MediaFileCacheManager", CacheHitMessage(cached, 0))
            return Result.success(cached.second)
        }
        // Join a download that is already running for one of the urls.
        var activeJob: DownloadJob? = null
        // Only the first url with a running job is joined. Urls with no resolvable file are
        // skipped.
        for (url in urls) {
            val file = cache.fileFor(url) ?: continue
            val downloads = cache.downloadManager
            // The map is read under the manager's lock, the same lock held when a job is added
            // below.
            synchronized(downloads.lock) {
                activeJob = (downloads.activeDownloads as LinkedHashMap<Any?, Any?>)[DownloadKey(url, file.path)] as DownloadJob?
            }
            if (activeJob != null) {
                break
            }
        }
        val existingJob = activeJob
        if (existingJob != null) {
            // The join passes no follow-up task, unlike the fresh download at the end, which
            // passes a kind-27 task.
            return cache.awaitDownload(existingJob, null)
        }
        val cleanupConfig = cache.config
        // Cleanup runs only after no cached file and no running job were found, and only when the
        // config enables it.
        if (cleanupConfig.cleanup.enabled) {
            cache.logger.debug("MediaFileCacheManager", StaticMessages.cleanupStarted)
            cache.cleanUp(cleanupConfig)
        }
        // The entry is chosen on the background dispatcher, and its url is the one used from here
        // on.
        val entry = withContext(
            cache.dispatchers.background(),
            com.moloco.sdk.acm.eventprocessing.c_2(cache, config, urls, null) as suspend CoroutineScope.() -> MediaEntry,
        )
        val url = entry.url
        val file = cache.fileFor(url)
        if (file != null) {
            // Parent directories are created before the file is handed to the download.
            file.parentFile?.mkdirs()
        }
        if (file == null) {
            return Result.failure<File>(Exception("Can't create file for media file by url ($url)"))
        }
        val downloads = cache.downloadManager
        val timeout = config.download.timeout
        // The check and the insert happen under one lock, so two callers racing on the same url
        // and path share one job instead of starting two downloads.
        val job = synchronized(downloads.lock) {
            val key = DownloadKey(url, file.path)
            // A job may have been added since the scan above, so the map is checked again here.
            var current = (downloads.activeDownloads as LinkedHashMap<Any?, Any?>)[key] as DownloadJob?
            if (current != null) {
                (downloads.logger as Logger).debug("DownloadManager", UrlMessage(url, 3))
            } else {
                // The download runs in the manager's lazily created scope, so it is not a child of
                // the caller's coroutine, and cancelling the caller does not cancel it.
                val deferred = ((downloads.scope as Lazy<*>).value as CoroutineScope).async(
                    block = DownloadLambda(downloads, url, file, timeout, key, null, 7) as suspend CoroutineScope.() -> Any?,
                )
                current = DownloadJob(url, deferred)
                (downloads.activeDownloads as LinkedHashMap<Any?, Any?>)[key] = current
            }
            current
        }
        // The kind-27 task gets this cache in second and the entry in third, matching the casts in
        // detectContentType.
        return cache.awaitDownload(job, SuspendTask(cache, entry, 27))
    }

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // The collection runs until the flow completes, with the receiver acting as the
                // value scope for each value collected.
                val state = second as ObservedState
                androidx.compose.runtime.d_2.j(SnapshotReader(state, 0))
                    .collect(ValueCollector(receiver as ValueScope, state, third as StateTarget, 0))
                return Unit
            }
            1 -> {
                val scope = receiver as io.ktor.utils.io.b1_2
                // Both calls use the receiver's field b, and the second runs only after the first
                // returns.
                io.ktor.utils.io.q_2(third as io.ktor.utils.io.w0_2, second as BufferPool, scope.b, 8193L).d(true)
                scope.b.d()
                return Unit
            }
            2 -> {
                (third as ReceiveChannel<Any?>).consumeEach {
                    // The flag is cleared before the check. The modified set is read under the
                    // global lock, and the snapshot advances only when that set is non-null and
                    // non-empty. consumeEach cancels the channel when the loop ends or throws.
                    SnapshotNotifier.pending.set(false)
                    val hasChanges = synchronized(SnapshotGlobals.lock) {
                        val modified = SnapshotGlobals.globalSnapshot.modified
                        modified != null && modified.hasElements()
                    }
                    if (hasChanges) {
                        SnapshotGlobals.advanceGlobalSnapshot()
                    }
                }
                return Unit
            }
            3 -> {
                (first as InteractionEmitter).emit(second as Interaction)
                (third as DisposableHandle?)?.dispose()
                // A null handle skips disposal, and the emit happens either way.
                return Unit
            }
            4 -> {
                val request = second as Request
                // The request starts on the main dispatcher's immediate variant. If the caller is
                // already on the main thread, it runs at once until it first suspends.
                val deferred = (receiver as CoroutineScope).async(
                    Dispatchers.Main.immediate,
                    block = ExecuteLambda(third as RequestExecutor, request, null, 1) as suspend CoroutineScope.() -> Any?,
                )
                val target = request.target
                if (target is ViewTarget) {
                    // For a view target, whatever is registered for that view is disposed after
                    // the new request has been launched and before the await.
                    ViewRequests.forView(target.view).dispose()
                }
                return deferred.await()
            }
            5 -> {
                val owner = third as com.moloco.sdk.internal.ilrd.f_2
                // Calls b while holding the lock from q, so concurrent callers run it one at a
                // time.
                owner.q.withLock {
                    com.moloco.sdk.internal.ilrd.f_2.b(owner)
                }
                return Unit
            }
            6 -> {
                val adUnitId = (third as h1_2).e
                val listener = second as com.moloco.sdk.internal.publisher.a_2?
                val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2
                // Waits for two successive matches on the ad's flow. The listener's f is called
                // after the first match and onAdHidden after the second. A null listener still
                // waits but reports nothing.
                ad.l().first(q0_2(2, null, 2) as suspend (Any?) -> Boolean)
                listener?.f(createAdInfo(adUnitId), null)
                ad.l().first(q0_2(2, null, 3) as suspend (Any?) -> Boolean)
                listener?.onAdHidden(createAdInfo(adUnitId))
                return Unit
            }
            7 -> {
                val callbacks = third as Callbacks
                val controller = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k_2
                val scope = receiver as CoroutineScope
                // Starts three child jobs in the receiver scope before collecting. The list of
                // jobs is passed to the collect handler.
                val jobs = listOf(
                    scope.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2(controller, callbacks, null, 0)
                            as suspend CoroutineScope.() -> Unit,
                    ),
                    scope.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2(controller, callbacks, null, 1)
                            as suspend CoroutineScope.() -> Unit,
                    ),
                    scope.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2(controller, callbacks, null, 2)
                            as suspend CoroutineScope.() -> Unit,
                    ),
                )
                // collectLatest cancels the handler block still running for an earlier value when
                // a new value arrives.
                controller.f.d.collectLatest(androidx.lifecycle.r_2(jobs, controller, null, 8) as suspend (Any?) -> Unit)
                return Unit
            }
            8 -> {
                val view = third as View
                val collector = receiver as FlowCollector<Boolean>
                // One Rect is reused on every poll, and only the boolean result is emitted.
                val rect = Rect(0, 0, 0, 0)
                // Polls the view's visibility every 500 ms.
                while (true) {
                    // Because of &&, getGlobalVisibleRect is skipped for a view that is not shown.
                    // The loop never ends normally; it stops only when delay sees that the
                    // collecting coroutine was cancelled.
                    collector.emit(view.isShown && view.getGlobalVisibleRect(rect))
                    delay(500L)
                }
            }
            9 -> {
                val view = second as View
                val changes = FlowAdapters.adapt(
                    callbackFlow(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u_2(view, null, 0)
                            as suspend ProducerScope<Any?>.() -> Unit,
                    ),
                )
                // A newer value from the adapted callback flow cancels handling of the previous
                // one. The receiver producer scope is handed to each handler.
                changes.collectLatest(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2(
                        view,
                        receiver as ProducerScope<Any?>,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2,
                        null,
                    ) as suspend (Any?) -> Unit,
                )
                return Unit
            }
            10 -> {
                val bridge = third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l_2
                val command = (second as com.moloco.sdk.internal.m0_2).a
                    as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.y_2
                (bridge.d as MutableSharedFlow<Any?>).emit(command)
                // JSONObject.quote escapes the text and wraps it in double quotes, so quotes or
                // backslashes in a can't end the script string early.
                bridge.e("mraidbridge.nativeCallComplete(" + JSONObject.quote(command.a) + ")")
                return Unit
            }
            11 -> {
                val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d_2
                renderer.c.a(
                    second as String,
                    third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a_2,
                    renderer.d,
                    renderer.k,
                )
                return Unit
            }
            12 -> {
                try {
                    val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.f_2
                    // Any Exception thrown while collecting is logged at info level and not
                    // rethrown, so the branch still returns Unit.
                    renderer.b.d.collect(
                        ValueCollector(
                            renderer,
                            second as DownloadManager,
                            third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a_2,
                            1,
                        ),
                    )
                } catch (e: Exception) {
                    MolocoLogger.info("TemplateWebView", "Error collecting playlist item displaying events", e)
                }
                return Unit
            }
            13 -> {
                // Kinds 13 to 15 differ only in the tag passed to k_2 and in argument order: 13
                // puts the callback last, while 14 and 15 put it first.
                TapDetection.detect(
                    receiver as PointerScope,
                    com.moloco.sdk.internal.k_2(
                        3,
                        second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2,
                        third as Function0<*>,
                    ),
                )
                return Unit
            }
            14 -> {
                TapDetection.detect(
                    receiver as PointerScope,
                    com.moloco.sdk.internal.k_2(
                        4,
                        second as Function0<*>,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2,
                    ),
                )
                return Unit
            }
            15 -> {
                TapDetection.detect(
                    receiver as PointerScope,
                    com.moloco.sdk.internal.k_2(
                        5,
                        second as Function0<*>,
                        third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2,
                    ),
                )
                return Unit
            }
            16 -> {
                val press = first as PressScope
                // tryLock does not wait, and its result is ignored. The released and canceled
                // flags are reset before events are awaited, whether or not the lock was taken.
                press.lock.tryLock()
                press.released = false
                press.canceled = false
                (second as PointerNode).awaitEvents(PressHandlerLambda(press, third as Function2<Any?, Any?, Any?>, null))
                return Unit
            }
            17 -> {
                // Runs kind 16 inside coroutineScope, so this call returns only after that work
                // and any children it starts have finished. The receiver goes in the second slot.
                coroutineScope(SuspendTask(second as PressScope, receiver as PointerScope, third as Function2<Any?, Any?, Any?>, 16))
                return Unit
            }
            18 -> {
                // A null ad returns null at once.
                val ad = second as t0_2? ?: return null
                val source = third as e1_2
                return try {
                    // A null c passes null as the second argument. Any Exception from resolve
                    // falls back to the unresolved ad.
                    source.d.resolve(ad, source.c?.d?.b)
                } catch (e: Exception) {
                    ad
                }
            }
            19 -> {
                val onPress = first as OnPressLambda
                val press = second as PressScope
                val position = (third as PointerChange).position
                // Runs the press handler directly with this coroutine as its completion.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val handler = OnPressLambda(onPress.handler, continuation)
                    // The handler gets this coroutine's continuation, and its scope and position
                    // are set before invokeSuspend runs its body. If it suspends, it returns the
                    // suspension marker and this call suspends until the handler resumes it.
                    handler.scope = press
                    handler.position = position
                    handler.invokeSuspend(Unit)
                }
                return Unit
            }
            20 -> {
                val scope = receiver as io.ktor.utils.io.z0_2
                // The file is opened read-write and copied into with no byte limit. use closes it
                // even if the copy throws.
                RandomAccessFile(third as File, "rw").use { file ->
                    val copied = io.ktor.utils.io.i0_2.a(scope.b, file.channel, Long.MAX_VALUE)
                    // Setting the length to the Long returned cuts off any older bytes past that
                    // point.
                    file.setLength(copied)
                }
                return Unit
            }
            21 -> {
                val store = third as FileStore
                val collector = receiver as FlowCollector<Any?>
                // The current state is read in the store's scope context. Data is emitted first,
                // an uninitialized state throws with a fixed message, a read failure rethrows its
                // error, and a final state returns with nothing emitted.
                val state = withContext(
                    store.scope.coroutineContext,
                    StoreLambda(store, null, 2) as suspend CoroutineScope.() -> StoreState,
                )
                if (state is DataState) {
                    collector.emit(state.value)
                } else {
                    if (state is UninitializedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is ReadFailedState) {
                        throw state.error
                    }
                    if (state is FinalState) {
                        return Unit
                    }
                }
                // Any other state falls through without emitting. The follow-up stream comes from
                // the state cache, the state read above is passed into the chain, and the
                // completion lambda with the store is attached at the end.
                val updates = BlockFlow(StoreLambda(store, null, 0), store.stateCache.states)
                val activeUpdates = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2(
                    updates,
                    com.moloco.sdk.internal.publisher.j1_2(2, null, 11),
                    2,
                )
                val newerUpdates = BlockFlow(activeUpdates, androidx.lifecycle.r_2(state, null, 22))
                val values = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2(newerUpdates, 1)
                collector.emitAll(TrailingFlow(values, CompletionLambda(store, null)))
                return Unit
            }
            22 -> {
                val store = second as FileStore
                val scope = receiver as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                // The message carries the transform, an acknowledgement deferred, the state at
                // enqueue time and the caller's context. The caller then suspends on ack until the
                // consumer completes it.
                val message = UpdateMessage(third as suspend (Any?) -> Any?, ack, store.stateCache.currentState(), scope.coroutineContext)
                val queue = store.writeQueue
                // trySend never suspends. A closed channel rethrows its close cause, or a
                // ClosedChannelError when it was closed without one. Any other failure makes check
                // throw IllegalStateException.
                val sendResult = queue.channel.trySend(message)
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedChannelError("Channel was closed normally", 6)
                }
                check(!sendResult.isFailure)
                // The first pending message starts the consumer.
                if ((queue.pending.count as AtomicInteger).getAndIncrement() == 0) {
                    // getAndIncrement returns the old count, so among racing callers only the one
                    // that saw 0 launches. Its message was sent before the count changed.
                    queue.scope.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2(queue, null, 19)
                            as suspend CoroutineScope.() -> Unit,
                    )
                }
                return ack.await()
            }
            23 -> {
                val file = third as File
                val scope = receiver as ProducerScope<Unit>
                val callback = CallbackLambda(15, file, scope)
                // A file with no parent throws NullPointerException here.
                val parentFile = file.parentFile!!
                // The canonical path lets different spellings of the same directory share one
                // observer.
                val path = parentFile.canonicalFile.path
                synchronized(DirectoryObserver.lock) {
                    val observers = DirectoryObserver.observers
                    // Observers are created on first use and kept in the global map, all under one
                    // lock, so two callers can't create two observers for one path.
                    var observer = observers[path] as DirectoryObserver?
                    if (observer == null) {
                        observer = DirectoryObserver(path)
                        observers[path] = observer
                    }
                    observer.listeners.add(callback)
                    // Watching starts only when the first listener is added. Later listeners join
                    // the running observer.
                    if (observer.listeners.size == 1) {
                        observer.startWatching()
                    }
                }
                val registration = ObserverRegistration(0, path, callback)
                // One Unit is sent right after registering, so the collector gets a signal before
                // any change happens.
                scope.send(Unit)
                // awaitClose suspends until the collector cancels or the channel closes, then runs
                // the stop lambda with this registration.
                scope.awaitClose(StopWatchingLambda(registration, 12) as () -> Unit)
                return Unit
            }
            24 -> {
                val repository = first as SettingsRepository
                // Returns whatever update returns. The edit is built from the key and the Long
                // value.
                return repository.store.update(
                    EditLambda(com.moloco.sdk.internal.publisher.y_2(second as PreferenceKey, third as Long, null, 6), null, 1),
                )
            }
            25 -> {
                (first as AttributionClient).manager.register(second as Uri, third as InputEvent)
                return Unit
            }
            26 -> {
                val cache = second as MediaFileCacheManager
                val registry = cache.registry
                // A failed Result registers nothing and is returned as it is.
                val result = MediaFileCacheManager.fetchMediaFile(cache, third as List<*>)
                val file = result.getOrNull()
                if (file != null) {
                    // Files that FileChecks says need inspection are registered through a task on
                    // the registry's background dispatcher. Other files are registered directly on
                    // the current one.
                    if (!FileChecks.requiresInspection(file)) {
                        (registry.value as MediaFileRegistry).register(file)
                    } else {
                        val fileRegistry = registry.value as MediaFileRegistry
                        withContext(
                            fileRegistry.dispatchers.background(),
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2(fileRegistry, file, null, 25)
                                as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
                return result
            }
            // The receiver should be the DownloadResult that resolveMediaFile's follow-up task
            // receives.
            27 -> return detectContentType(receiver)
            28 -> return resolveMediaFile()
            else -> {
                // Any kind without its own branch, including negative kinds, runs the effect job.
                val entry = third as InteractionEntry
                val entries = (second as EffectHost).activeEntries
                try {
                    (first as EffectJob).run()
                } finally {
                    // The entry is removed in finally, so it leaves the host's active list even
                    // when run throws.
                    entries.remove(entry)
                }
                return Unit
            }
        }
    }
}
