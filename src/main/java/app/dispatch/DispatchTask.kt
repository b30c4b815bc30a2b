/*
 * Runs one of many small deferred actions, picked by the integer kind, on two untyped arguments
 * that each branch casts to the types it needs. Callers build an instance with a kind, target and
 * payload and invoke it later as a no-argument function; the return value is Unit for side-effect
 * branches and a computed value (a list, map, string or delegate result) for the others. The class
 * holds no state beyond its three fields, but several branches lock external objects, and the
 * settings branch builds a nested kind-12 instance and hands it to d50.b_2.c to run separately.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import app.tasks.RunnableTask
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Jn
import com.inmobi.media.Kn
import com.inmobi.media.Qo
import com.inmobi.media.Ro
import com.inmobi.media.w5_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c1_2
import h50.c0_2
import h50.p_2
import h50.y_2
import java.io.IOException
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import p0.a1_2
import p0.b2_2
import p0.u1_2
import p0.w_2
import z20.g0_2

/**
 * The three fields are immutable; a wrong pairing of kind and argument types surfaces only as a
 * ClassCastException inside invoke, not at construction.
 */
class DispatchTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Function0<Any?> {

    /**
     * Removes the payload listener from the target's tracker under the tracker's e lock, so the
     * removal and the emptiness test see one consistent state.
     */
    private fun removeListener(): Any {
        val owner = target as v8.b_2
        val listener = payload as v8.a_2
        val tracker = owner.a
        synchronized(tracker.e) {
            // Stop tracking once the last listener is gone
            if (tracker.f.remove(listener) && tracker.f.isEmpty()) {
                // Runs only when remove returned true and left the set empty, so removing an
                // unknown or already removed listener never triggers tracker.f().
                tracker.f()
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun invoke(): Any? {
        // Kinds 0 to 23 have their own branches; any other value, including negatives, falls into
        // the else branch.
        return when (kind) {
            0 -> {
                val owner = target as ComposerOwner
                val anchorValue = payload
                val composer = owner.composer
                val slots = composer.c
                // Returns an empty list without opening a reader when composer.B is false.
                if (!composer.B) return emptyList<Any?>()

                // Find the group index for the anchor
                var groupAnchor: Anchor? = null
                // The labeled run block lets a match exit both nested loops at once while still
                // passing through the finally that closes the reader.
                run lookup@{
                    val reader = slots.d()
                    try {
                        var idx = 0
                        while (idx < slots.c) {
                            if (reader.l(idx)) {
                                val keyCandidate = reader.n(idx)
                                // A candidate matches by identity, either directly or through the
                                // a field of a u1_2 wrapper; equals is never consulted.
                                if (keyCandidate === anchorValue || (keyCandidate as? u1_2)?.a === anchorValue) {
                                    groupAnchor = Anchor(idx, null)
                                    return@lookup
                                }
                            }
                            // look for data slots that match
                            val groups = reader.b
                            val start = b2_2.c(idx, groups)
                            val next = idx + 1
                            // The end comes from the entry at next*5+4 of the next group, or from
                            // reader.e for the last group; for idx 2 with a following group the
                            // code reads groups[19] and subtracts the start from b2_2.c.
                            val end5 = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                            for (offset in 0 until end5) {
                                val dataKey = reader.h(idx, offset)
                                if (dataKey === anchorValue || (dataKey as? u1_2)?.a === anchorValue) {
                                    groupAnchor = Anchor(idx, offset)
                                    return@lookup
                                }
                            }
                            // Each group's own key is checked before its data slots, so a key
                            // match reports a null data index and takes precedence over a data
                            // match in the same group.
                            idx++
                        }
                    } finally {
                        // The reader is closed on every exit path, including the early return from
                        // the labeled block.
                        reader.c()
                    }
                }
                val found = groupAnchor
                if (found != null) {
                    val groupIndex = found.group
                    val dataIndex = found.dataIndex

                    // composer.B is tested again before opening a second reader, in the same way
                    // as the first check.
                    val list = if (!composer.B) {
                        emptyList<Any?>()
                    } else {
                        val reader = slots.d()
                        val result = try {
                            GroupTraces.traceForGroup(reader, groupIndex, dataIndex)
                        } finally {
                            reader.c()
                        }
                        result
                    }
                    // The group trace comes first in the result, followed by the list from
                    // composer.E().
                    return list + composer.E()
                }
                return emptyList<Any?>()
            }

            // If the view is already attached, the helper runs immediately; otherwise it is
            // deferred to an attach-state listener built from the same view and listener.
            1 -> {
                val view = target as FrameLayout
                val listener = payload as com.moloco.sdk.internal.c_2
                if (view.isAttachedToWindow) {
                    com.moloco.sdk.internal.c_2.a(listener, view)
                } else {
                    view.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.b_2(view, listener, view)
                    )
                }
                Unit
            }

            2 -> {
                val listener = target as MolocoInitializationListener
                val status = payload as MolocoInitStatus
                listener.onMolocoInitializationStatus(status)
                Unit
            }

            3 -> {
                val view = target as View
                val listener = payload as b2.a0_2
                view.removeOnAttachStateChangeListener(listener)
                Unit
            }

            // Calls c on the lifecycle target with the observer payload; the result is discarded
            // and Unit is returned.
            4 -> {
                val lifecycle = target as androidx.lifecycle.q_2
                val observer = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v_2
                lifecycle.c(observer)
                Unit
            }

            // Unlike the side-effect branches, this one returns the newly built loader instead of
            // Unit.
            5 -> {
                val adm = target as String
                val ad = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(adm, ad.c, ad.e)
            }

            6 -> {
                val child = target as View?
                val parent = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y_2
                // A null child, or one now attached to a different parent, is left untouched.
                if (child != null && child.parent === parent) {
                    parent.removeView(child)
                }
                Unit
            }

            7 -> {
                val host = target as View
                val listener = payload as c1_2
                // Removing a listener from an observer that is no longer alive throws
                // IllegalStateException, so dead observers are skipped.
                if (host.viewTreeObserver.isAlive) {
                    host.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }

            8 -> {
                val skipClickable = target as a1_2<Boolean>
                val callback = payload as Function0<*>
                MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
                // The state is set before the callback runs, so the callback already sees the true
                // value.
                skipClickable.setValue(true)
                callback()
                Unit
            }

            // Stores the block in holder.c without invoking it.
            9 -> {
                val holder = target as g.d_2
                val block = payload as Function0<Unit>
                holder.c = block
                Unit
            }

            10 -> {
                val onStream = target as h50.q_2
                val newStream = payload as y_2
                try {
                    onStream.b.c(newStream)
                } catch (e: IOException) {
                    k50.e_2.a.i("Http2Connection.Listener failure for ${onStream.d}", 4, e)
                    try {
                        newStream.c(h50.b_2.PROTOCOL_ERROR, e)
                    } catch (_: IOException) {
                    }
                }
                Unit
            }

            11 -> {
                val eventNodeA = target as p_2
                val peerSettings = payload as c0_2
                val nodeB = Ref.ObjectRef<c0_2>()
                val connection = eventNodeA.c
                var deltaBytes: Long = 0L
                var streamsSnapshot: Array<y_2>? = null
                // Locks are taken in the order connection.x, then connection, and the write to
                // connection.x happens while still holding the outer lock.
                synchronized(connection.x) {
                    synchronized(connection) {
                        val priorSettings = connection.s
                        // The prior settings are copied first and the peer settings applied on
                        // top, so values from the peer override the old ones.
                        val merged = c0_2().apply {
                            b(priorSettings)
                            b(peerSettings)
                        }
                        nodeB.element = merged
                        // For example, if a() gives 65535 before the merge and 131070 after it,
                        // deltaBytes is 65535; a zero delta leaves the streams alone.
                        deltaBytes = merged.a().toLong() - priorSettings.a()
                        // Streams are copied into an array only when the delta is nonzero and the
                        // map has entries, so the adjustment loop later runs without the
                        // connection lock.
                        if (deltaBytes != 0L && connection.c.isNotEmpty()) {
                            @Suppress("UNCHECKED_CAST") val values = connection.c.values as Collection<y_2>
                            streamsSnapshot = values.toTypedArray()
                        }
                        connection.s = nodeB.element
                        // Posts a kind-12 task with the shared ObjectRef, so the callback receives
                        // the merged settings stored in nodeB.
                        d50.b_2.c(
                            connection.k,
                            "${connection.d} onSettings",
                            DispatchTask(12, connection, nodeB)
                        )
                    }
                    try {
                        connection.x.a(nodeB.element)
                    } catch (e: IOException) {
                        val ec = h50.b_2.PROTOCOL_ERROR
                        // A failure while writing the settings is passed to connection.a with
                        // PROTOCOL_ERROR as both codes.
                        connection.a(ec, ec, e)
                    }
                }
                streamsSnapshot?.forEach { stream ->
                    synchronized(stream) {
                        stream.f += deltaBytes
                        // A negative delta still lowers f, but only a positive delta wakes threads
                        // waiting on the stream's monitor.
                        if (deltaBytes > 0) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
            }

            // Runs the callback posted by kind 11, reading the settings through the ObjectRef when
            // the task runs.
            12 -> {
                val eventNodeA = target as h50.q_2
                val eventNodeB = payload as Ref.ObjectRef<c0_2>
                eventNodeA.b.a(eventNodeA, eventNodeB.element)
                return Unit
            }

            13 -> {
                val enumHelper = target as e40.b_2<*>
                val enumName = payload as String
                var slot = enumHelper.c as i40.a0_2?
                if (slot == null) {
                    // When c is null, a fresh i40.a0_2 is built with one entry per variant, each
                    // registered with false; a non-null c is returned as is.
                    slot = i40.a0_2(enumName, enumHelper.b_4.size).also { init ->
                        for (variant in enumHelper.b_4) {
                            init.j(variant.name, false)
                        }
                    }
                }
                return slot
            }

            // Builds a map from each alternative name to the index of the element that declares
            // it.
            14 -> {
                val descriptor = target as SerialDescriptor
                val json = payload as j40.c_2
                val infoMap = LinkedHashMap<String, Int>()
                val stateInfo = json.a
                k40.r_2.q(json, descriptor)
                for (i in 0 until descriptor.elementsCount) {
                    val elementAnnotations = descriptor.getElementAnnotations(i)
                    // singleOrNull yields null when an element has zero or several j40.r_2
                    // annotations, so such elements add no names.
                    val aliasMarker = elementAnnotations.filterIsInstance<j40.r_2>().singleOrNull()
                    if (aliasMarker != null) {
                        aliasMarker.names.forEach { gotName ->
                            val kindDesc = if (descriptor.kind == g40.k_2.n) "enum value" else "property"
                            // A name already present throws, whether it came from another element
                            // or was repeated on the same element.
                            if (infoMap.containsKey(gotName)) {
                                throw e40.k_2(
                                    "The suggested name '$gotName' for $kindDesc ${descriptor.getElementName(i)} is already one of the names for $kindDesc " + "${descriptor.getElementName(infoMap.getValue(gotName))} in $descriptor"
                                )
                            }
                            infoMap[gotName] = i
                        }
                    }
                }

                // When no names were collected, the shared empty map is returned instead of the
                // mutable LinkedHashMap.
                return when {
                    infoMap.isNotEmpty() -> infoMap
                    else -> emptyMap<String, Int>()
                }
            }

            15 -> {
                val readyState = target as y.h0_2<*>
                val stringsStore = payload as p0.c0_2
                val refsStore = readyState.b
                val packedMeta = readyState.a
                val marker = 128L
                // The scan covers blocks 0 through size-2; with fewer than two words, block is
                // negative and nothing is read.
                val block = packedMeta.size - 2
                if (block >= 0) {
                    var blockIdx = 0
                    while (true) {
                        val word = packedMeta[blockIdx]
                        // Blocks whose mask equals the constant are skipped without reading any
                        // bytes.
                        val mask = (word.inv() shl 7) and word and -9187201950435737472L
                        if (mask != -9187201950435737472L) {
                            val localEnd = blockIdx - block
                            // The last block may hold one slot fewer
                            val byteCount = 8 - (localEnd.inv() ushr 31)
                            var shifted = word
                            for (byteIdx in 0 until byteCount) {
                                val slotVal = shifted and 0xFFL
                                if (slotVal < marker) {
                                    // Each byte maps to one slot: block 2, byte 3 gives slot 19 in
                                    // refsStore.
                                    val refIdx = (blockIdx shl 3) + byteIdx
                                    val outObj = refsStore[refIdx]
                                    (stringsStore as w_2).w(outObj)
                                }
                                shifted = shifted shr 8
                            }
                            // Only the last block reads fewer than 8 bytes, so this break ends the
                            // scan after it.
                            if (byteCount != 8) break
                        }
                        if (blockIdx == block) break
                        blockIdx++
                    }
                }
                return Unit
            }

            // Kinds 16 to 20 forward both arguments to static helpers and return whatever those
            // helpers return.
            16 -> {
                val banner = target as InMobiBanner
                val params = payload as ByteArray
                return InMobiBanner.a(banner, params)
            }

            17 -> {
                val container = target as View
                val frameHandler = payload as Jn
                return Kn.a(container, frameHandler)
            }

            18 -> {
                val bannerHost = target as View
                val viewabilityTracker = payload as Qo
                return Ro.a(bannerHost, viewabilityTracker)
            }

            19 -> {
                val cacheHandler = target as com.inmobi.media.c_2
                val beacon = payload as w5_2
                return com.inmobi.media.c_2.a(cacheHandler, beacon)
            }

            20 -> {
                val adCtx = target as Context
                val fetchRequest = payload as com.inmobi.media.k_2
                return com.inmobi.media.q_2.a(adCtx, fetchRequest)
            }


            21 -> {
                val momentCallback = target as c50.d_2
                val cm = payload as ConnectivityManager
                synchronized(u8.g_2.b) {
                    val bucket = u8.g_2.c
                    bucket.remove(momentCallback)
                    // The shared network callback is unregistered only after the last registered
                    // callback is removed, and the g_2.d and g_2.e fields are reset under the same
                    // lock.
                    if (bucket.isEmpty()) {
                        q8.x_2.e().a(u8.h_2.a, "NetworkRequestConstraintController unregister shared callback")
                        cm.unregisterNetworkCallback(u8.g_2.a)
                        u8.g_2.d = null
                        u8.g_2.e = false
                    }
                }
                Unit
            }

            22 -> {
                return removeListener()
            }

            // Returns an empty string when the chain is empty or no '/' is found after the
            // starting index.
            23 -> {
                val chain = target as ArrayList<*>
                val seed = payload as g0_2
                val rawUrl = seed.g
                var basePath = ""
                if (chain.isNotEmpty()) {
                    // Determine the position where the host part ends
                    val hostEnd = (seed.j.b.length + 3).let { base ->
                        rawUrl.indexOf('/', base)
                    }
                    // If the first '/' at or after the starting index is at 19 and a '?' sits at
                    // 23, the result is the substring from 19 to 23; with no '?' or '#', the rest
                    // of the string is taken.
                    if (hostEnd != -1) {
                        basePath = run {
                            val terminator = rawUrl.indexOfAny(charArrayOf('?', '#'), hostEnd, false)
                            when (terminator) {
                                -1 -> rawUrl.substring(hostEnd)
                                else -> rawUrl.substring(hostEnd, terminator)
                            }
                        }
                    }
                }
                return basePath
            }

            else -> {
                val owner = target as r8.t_2
                val responderId = payload as UUID
                val uow = owner.c
                // Runs a RunnableTask of kind 12 with the same owner and id.
                val displayTask = RunnableTask(12, owner, responderId)
                // uow.c() opens the bracket, uow.u() runs only when the task completes without
                // throwing, and uow.q() always runs in finally.
                uow.c()
                try {
                    displayTask.run()
                    uow.u()
                } finally {
                    uow.q()
                }
                // Runs after the bracket closes, including when u() was skipped, and receives
                // owner's b, c and e.
                r8.h_2.b(
                    owner.b,
                    owner.c,
                    owner.e,
                )
                Unit
            }
        }
    }
}
