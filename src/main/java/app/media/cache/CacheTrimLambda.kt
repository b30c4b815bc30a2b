/*
 * Trims a media file cache or combines flows, depending on which constructor built the object;
 * invoke branches on the stored kind. The trim path picks one bucket from the request's policy
 * using the current cache stats level. It then scores each unlocked file in the owner's directory
 * by age, size and quality, and deletes those scoring under the bucket threshold. Afterwards it
 * logs the removal count and clears the store's pending set under the store lock. The combine path
 * launches one coroutine per flow, each feeding an indexed channel, and hands the batched latest
 * values to transform.
 */
package app.media.cache

import app.flow.Sentinels
import app.logging.FileLogLambda
import app.node.MessageLambda
import app.util.AdManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Kind 0 deletes cached media files whose score falls below the selected bucket's threshold,
 * skipping locked files. Kind 1 emits the latest values of several flows once each has produced one.
 */
class CacheTrimLambda private constructor(
    private val kind: Int,
    private val request: CacheRequest?,
    private val owner: DataProcessor?,
    private val arrayFactory: (() -> Array<Any?>?)?,
    private val transform: (suspend FlowCollector<Any?>.(Array<Any?>) -> Unit)?,
    private val collector: FlowCollector<Any?>?,
    private val flows: Array<Flow<Any?>>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds the combining kind (1); request and owner stay null, so only combine may run.
     */
    constructor(
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<Flow<Any?>>,
    ) : this(1, null, null, arrayFactory, transform, collector, flows)

    /**
     * Builds the trimming kind (0); the flow-related fields stay null.
     */
    constructor(request: CacheRequest, owner: DataProcessor) :
        this(0, request, owner, null, null, null, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The non-null assertions rely on the kind-0 constructor having set request and owner.
            0 -> trimFiles(owner!!, request!!.policy.buckets)
            else -> combine(scope)
        }
    }

    suspend fun trimFiles(owner: DataProcessor, records: List<TagFilter>): Unit {
        if (records.isEmpty()) {
            owner.logger.log("MediaFileCacheManager", EmptyPolicyLog.INSTANCE)
            return
        }
        val latest = owner.cache.stats.current()
        // The bucket range includes its start and excludes its end: for level 40 and buckets
        // [0,30) and [30,60), the second one is chosen. With no stats value, the bucket with the
        // largest start is used.
        val target = when {
            latest != null -> {
                val level = latest.value
                records.firstOrNull { it.start <= level && level < it.end }
            }
            else -> records.maxByOrNull { it.start }
        }
        // When no bucket covers the level, the method logs and returns without touching any file.
        if (target == null) {
            owner.logger.log("MediaFileCacheManager", MessageLambda(latest, 29))
            return
        }
        val removedCount = Ref.IntRef()
        val dir = owner.dir
        val entries = dir.listFiles(CacheFileFilter(owner, 0))
        if (entries != null) {
            for (file in entries) {
                // The lock map is read under owner.lock, so a file held elsewhere at that moment
                // is left alone.
                val locked = synchronized(owner.lock) { owner.locked[file.path] != null }
                if (locked) continue
                // Files with no readable record are skipped rather than deleted.
                val record = owner.store.value.readRecord(file) ?: continue
                val age = System.currentTimeMillis() - record.time.time
                val score = target.score.score(age)
                val rule = target.sizeRule
                // For a 50 MB file, a 100 MB max and weight 0.4, the ratio is 0.5 and the term is
                // 0.2. Clamping caps oversized files at the weight, and a zero max avoids division
                // by zero.
                val fraction = if (rule.maxBytes == 0L) {
                    0.0
                } else {
                    (record.size.toDouble() / rule.maxBytes).coerceIn(0.0, 1.0) * rule.weight
                }
                val label = record.label
                // Takes the text before the first slash only when there is one, so "video/mp4"
                // gives "video". A null label or one without a slash falls to the other scorer.
                val kindName = label?.substringBefore('/', "")?.takeIf { label.contains('/') }
                val weight = when (kindName) {
                    "video" -> target.video.score(record.quality)
                    else -> target.other.score(record.quality)
                }
                // Only a strictly lower total deletes the file; a total equal to the threshold
                // keeps it.
                if (score + fraction + weight < target.threshold) {
                    removedCount.element++
                    val s = DataProcessor.storeOf(owner)
                    s.remove(file)
                    AdManager.delete(file)
                    owner.logger.log("MediaFileCacheManager", FileLogLambda(file, 1))
                }
            }
        }
        // Logged even when nothing was removed or the directory listing returned null.
        owner.logger.log("MediaFileCacheManager", CountLogLambda(removedCount, 0))
        val store = owner.store.value
        synchronized(store.lock) {
            store.pending.clear()
        }
    }

    /**
     * Emits nothing until every flow has produced at least one value, then emits after each
     * received batch. It runs until the channel closes.
     */
    private suspend fun combine(scope: CoroutineScope) {
        val flows = flows!!
        var remaining = flows.size
        // With no flows it returns at once, launching nothing and never calling transform.
        if (remaining == 0) return
        val empty = Sentinels.EMPTY
        val latestValues = arrayOfNulls<Any?>(remaining)
        // The sentinel marks slots with no value yet, so a null emitted by a flow still counts as
        // a real value.
        latestValues.fill(empty)
        val channel = Channel<IndexedValue<Any?>>(remaining)
        val nonClosed = AtomicInteger(remaining)
        for (i in 0 until remaining) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = g0_2(flows, i, nonClosed, channel, null) as suspend CoroutineScope.() -> Unit)
        }
        // Epoch of the last batch in which each index received a value
        val epochs = ByteArray(remaining)
        // The byte epoch wraps around after overflow; it only needs to differ from the previous
        // batch's value.
        var epoch: Byte = 0
        while (true) {
            epoch++
            var element = channel.receiveCatching().getOrNull() ?: break
            // Drains already-buffered elements without suspending. It stops after an index repeats
            // within the same batch: for buffered (0,a),(1,b),(0,c), c overwrites a and then the
            // batch ends.
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                // remaining counts the flows that still lack a first value.
                if (previous === empty) remaining--
                if (epochs[index] == epoch) break
                epochs[index] = epoch
                element = channel.tryReceive().getOrNull() ?: break
            }
            if (remaining == 0) {
                // A null factory result passes the shared latestValues array itself, which later
                // batches overwrite; otherwise the values are copied into the fresh array.
                val results = arrayFactory!!.invoke()
                if (results == null) {
                    transform!!.invoke(collector!!, latestValues)
                } else {
                    latestValues.copyInto(results)
                    transform!!.invoke(collector!!, results)
                }
            }
        }
    }
}
