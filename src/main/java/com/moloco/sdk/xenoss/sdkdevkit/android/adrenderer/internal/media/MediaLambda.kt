/*
 * Implements a single two-argument callback whose behaviour is picked by caseId, each branch
 * casting receiver, p1 and p2 to the types that case expects. The branches cover download retry
 * logging, file-stream updates, tap position and button tracking, header copying, retry delays, a
 * flow-context check and batching of change sets. Two branches share an inline walk over a scatter
 * set's metadata words. State lives only in the receiver objects, and any caseId without its own
 * branch falls to the final case.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.res.Resources
import app.frame.e2
import app.core2.f0_2
import com.inmobi.media.Z5
import com.inmobi.media.cb
import com.moloco.sdk.internal.HeaderAppender
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.FileStreamStatus
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.FileStreamUpdate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickableState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionTapTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.CompanionTapHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearButtonTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Button
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.TapPosition
import java.io.File
import kotlin.coroutines.CoroutineContext
import p0.n1_2
import p0.p1_2
import p0.r_2
import p0.s1_2
import p0.u1_2
import q30.q1_2
import q30.r1_2
import q30.z1_2
import s20.u0_2
import s30.u_2
import s30.v_2
import s30.y_2
import app.coroutines2.s_2
import v30.t_2
import y.h0_2
import state2.c0_2
import state2.w_2
import z20.b0_2

// Shared two-argument callback; the behaviour is selected by caseId.
class MediaLambda(@JvmField val receiver: Any?, @JvmField val caseId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * A receiver or argument of the wrong type for the given caseId fails with ClassCastException
     * at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> run {
            val result = p1 as u0_2
            // Only logs the b and a.a fields of the value; case 1 differs from this case only in
            // its log tag.
            MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${result.b} for ${result.a.a}")
        }
        1 -> run {
            val result = p1 as u0_2
            MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${result.b} for ${result.a.a}")
        }
        // Pairs the file with its status in one FileStreamUpdate and passes it to c on the
        // receiver cast to u_2.
        2 -> { val channel = receiver as v_2; val file = p1 as File; (channel as u_2).c(FileStreamUpdate(file, p2 as FileStreamStatus)); Unit }
        3 -> run {
            val tracker = receiver as CompanionTapTracker; val offset = (p1 as h1.a_2).a
            // Both values for the offset are truncated to Int before they are divided by the
            // system display density, so 301 at density 2.0 becomes 150.5.
            tracker.lastTapPosition = TapPosition((h1.a_2.b(offset).toInt()) / Resources.getSystem().displayMetrics.density,
                (h1.a_2.c(offset).toInt()) / Resources.getSystem().displayMetrics.density)
            Unit
        }
        4 -> run {
            val cl = receiver as CompanionTapHandler
            val newScreenInfo = p1 as TapPosition
            val linearRenderer = cl.tapTracker
            // The position is stored before the clickable check, so it is updated even when the
            // tap is then ignored.
            linearRenderer.lastTapPosition = newScreenInfo
            if (cl.state is ClickableState) {
                // When onClick is set it replaces the tracker's onTap, so only one of them runs
                // per tap.
                val clickHandler = cl.onClick; if (clickHandler != null) clickHandler() else linearRenderer.onTap(newScreenInfo)
            }
            Unit
        }
        // The button is tracked before its type, in that order, on the same tracker.
        5 -> { val tracker = receiver as LinearButtonTracker; tracker.trackButton(p1 as Button); tracker.trackButtonType(p2 as ButtonType); Unit }
        6 -> { val builder = receiver as e2; val event = p1 as String; builder.m(event, p2 as List<String>); Unit }
        7 -> run {
            val c = receiver as f0_2
            // The three checks are independent, so a value matching more than one type runs every
            // matching branch; the h0_2 holder on c is created on first use and reused after that.
            if (p2 is p0.k_2) {
                var observers = c.h as h0_2?
                if (observers == null) {
                    observers = h0_2()
                    c.h = observers
                }
                observers.i(p2)
                (c.f as r0.e_2).b(p2)
            }
            if (p2 is u1_2) c.g(p2)
            if (p2 is n1_2) p2.d()
            Unit
        }
        8 -> run {
            val recomposer = receiver as s1_2
            val set = p1 as Set<*>
            var continuation: Any? = null
            // Changes are gathered and the continuation is fetched while holding recomposer.b, but
            // the continuation is resumed only after the lock is released.
            synchronized(recomposer.b) {
                // Below Idle nothing is recorded and continuation stays null, so nothing is
                // resumed.
                if ((recomposer.t.value as p1_2) >= p1_2.Idle) {
                    val changes = recomposer.g
                    if (set is r0.h_2) {
                        val scatterSet = set.b
                        val elements = scatterSet.b
                        val metadata = scatterSet.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Walks the occupied slots of the scatter set, eight metadata bytes per word
                            while (true) {
                                var slot = metadata[i]
                                // A word whose eight bytes all have the high bit set holds no full
                                // slot and is skipped whole; a byte below 128 marks a full slot
                                // whose element is at index i*8+j.
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Words before lastIndex scan 8 slots and the word at
                                    // lastIndex scans 7: with lastIndex 2, i=0 gives (-2).inv()=1,
                                    // ushr 31 = 0, so count is 8, while i=2 gives (0).inv()=-1,
                                    // ushr 31 = 1, so count is 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            val element = elements[(i shl 3) + j]
                                            // A c0_2 element is added only when f(1) returns true;
                                            // elements of any other type are always added.
                                            if (element !is c0_2 || element.f(1)) {
                                                changes.d(element)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // A count below 8 means the last word has just been scanned,
                                    // so the walk ends.
                                    if (count != 8) break
                                }
                                if (i == lastIndex) break
                                i++
                            }
                        }
                    } else {
                        for (element in set) {
                            if (element is c0_2 && !element.f(1)) continue
                            changes.d(element)
                        }
                    }
                    // v() is called only after the new changes are recorded, and its result is the
                    // continuation resumed below, if there is one.
                    continuation = recomposer.v()
                }
            }
            if (continuation != null) {
                (continuation as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            }
            Unit
        }
        9 -> run {
            val gateway: y_2 = receiver as s30.h_2
            val instanceIds = p1 as Set<*>
            if (instanceIds is r0.h_2) {
                val scatterSet = instanceIds.b
                val elements = scatterSet.b
                val metadata = scatterSet.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walks the occupied slots of the scatter set, eight metadata bytes per word
                    while (true) {
                        var slot = metadata[i]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    // Unlike case 8, this walk stops at the first qualifying
                                    // element (one that is not c0_2, or whose f(4) is true) and
                                    // passes the whole set to gateway.c once, not once per
                                    // element.
                                    if (element !is c0_2 || element.f(4)) {
                                        gateway.c(instanceIds)
                                        return@run Unit
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                return@run Unit
            }
            // Sets that are not r0.h_2 follow the same rule; an empty set, or one with no
            // qualifying element, makes no call.
            if (instanceIds.any { it !is c0_2 || it.f(4) }) {
                gateway.c(instanceIds)
            }
            Unit
        }
        10 -> run {
            val request = receiver as HeaderAppender
            val key = p1 as String
            val values = p2 as List<String>
            // Content-Length and Content-Type are dropped and are not copied to the request.
            if (key == "Content-Length") {
                Unit
            } else if (key == "Content-Type") {
                Unit
            } else {
                // Keys in p20.m_2.a are added once per value; any other key gets one joined value,
                // so [a, b] becomes "a,b", or "a; b" for Cookie.
                if (p20.m_2.a.contains(key)) {
                    for (value in values) {
                        request.invoke(key, value)
                    }
                } else {
                    val separator = if (key == "Cookie") "; " else ","
                    request.invoke(key, values.joinToString(separator))
                }
            }
            Unit
        }
        // Cases 11 and 12 forward the receiver, the string and the map to the static a of Z5 or
        // cb, and return its result unchanged.
        11 -> Z5.a(receiver as Z5, p1 as String, p2 as Map<String, String>)
        12 -> cb.a(receiver as cb, p1 as String, p2 as Map<String, String>)
        13 -> run {
            val delayFunction = receiver as Function2<Any?, Any?, Any?>
            val retryContext = p1 as s20.s0_2
            val restoreAtCount = p2 as Int
            val exception = retryContext.a
            var delay: Long? = null
            if (exception != null) {
                val exceptionHeaders = exception.headers
                if (exceptionHeaders != null) {
                    val stringHeader = exceptionHeaders.get("Retry-After")
                    if (stringHeader != null) {
                        // Retry-After is read as whole seconds and converted to milliseconds; a
                        // non-numeric value gives null, which counts as 0.
                        delay = stringHeader.toLongOrNull()?.times(1000L)
                    }
                }
            }
            // The longer of the two delays wins: Retry-After 3 gives 3000, and with a function
            // result of 1000 the outcome is 3000.
            maxOf((delayFunction.invoke(retryContext, restoreAtCount) as Number).toLong(), delay ?: 0L)
        }
        14 -> run {
            val collector = receiver as s_2
            val contextSequenceNumber = p1 as Int
            val context = p2 as CoroutineContext.Element
            val key = context.key
            val elementInFlowContext = collector.u.get(key)

            // A non-job element must be the same instance as the one in the flow context: a
            // mismatch returns Int.MIN_VALUE, and a match returns the count plus one.
            if (key !== q1_2.b) {
                // Fast path - not a job
                return@run if (context !== elementInFlowContext) Int.MIN_VALUE else contextSequenceNumber + 1
            }

            // Stuff for Job => assert that flowContext's Job == context's Job
            val flowParentJob = elementInFlowContext as r1_2?
            var ctxParent: r1_2? = context as r1_2
            // Climbs the parent chain from the emitting job until it reaches the flow's job or a
            // job that is not t_2, taking each parent from the handle read through z1_2.c.
            while (ctxParent != null) {
                // Scoped coroutines are skipped by walking up to their parent job
                if (ctxParent === flowParentJob || ctxParent !is t_2) break
                val parentHandle = z1_2.c.get(ctxParent) as q30.p_2?
                ctxParent = parentHandle?.parent
            }
            val result = ctxParent
            // Ending on any job other than the flow's own job means the emission came from another
            // coroutine, so an IllegalStateException is thrown.
            if (result !== flowParentJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        result + ", expected child of " + flowParentJob +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The job adds to the count only when the flow context has one; when there is none and
            // the chain ends at null, the count is unchanged.
            return@run if (flowParentJob != null) contextSequenceNumber + 1 else contextSequenceNumber
        }
        15 -> run {
            val observer = receiver as w_2
            val set = p1 as Set<*>
            val pendingChanges = observer.b
            // Merges into observer.b without locking: null becomes the set, a single set becomes a
            // two-element list, and a list gets the set appended; any other stored value goes to
            // r_2.d.
            while (true) {
                val old = pendingChanges.get()
                val new: Collection<*> = when {
                    old == null -> set
                    old is Set<*> -> listOf(old, set)
                    old is List<*> -> old + listOf(set)
                    else -> r_2.d("Unexpected notification")
                }
                // The compare-and-set is retried while the stored value is still old; once that
                // value changes, the outer loop rebuilds new from the fresh value.
                do {
                    if (pendingChanges.compareAndSet(old, new)) {
                        // The notification through observer.a is sent only after the change is
                        // stored, and only when observer.a() returns true.
                        if (observer.a()) {
                            observer.a.invoke(kotlin.jvm.internal.a_2(observer, 29))
                        }
                        return@run Unit
                    }
                } while (pendingChanges.get() === old)
            }
            @Suppress("UNREACHABLE_CODE")
            Unit
        }
        else -> { val permission = receiver as b0_2; val permissionName = p1 as String; val results = p2 as List<String>; permission.i.m(permissionName, results); Unit }
    }
}
