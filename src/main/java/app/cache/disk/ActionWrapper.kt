/*
 * Bundles many small callbacks into one Function1 whose behavior is picked by an integer opcode,
 * with two captured values and the single call argument as inputs. Each branch casts first, second
 * and p1 to the types that opcode expects, then does one short job: detaching a cache editor,
 * forwarding ad or screen events, registering a callback, filtering a sequence element, writing
 * preferences or headers, closing a lifecycle, or running a database insert or update on the given
 * connection. No state is kept in the wrapper between calls; any shared state lives in the
 * captured objects. A wrong pairing of opcode and arguments fails with a cast exception.
 */
package app.cache.disk

import android.content.Context
import android.content.res.Resources
import android.view.View
import bidding.BidCallback
import callbacks.ValueListener
import channels.ActivityScope
import channels.BooleanListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ca
import com.inmobi.media.Nf
import com.inmobi.media.Pc
import com.inmobi.media.pi_2
import com.inmobi.media.xk_2
import com.moloco.sdk.internal.publisher.e1_2
import com.moloco.sdk.internal.publisher.f_2
import com.moloco.sdk.internal.publisher.g_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2
import content.OutgoingContent
import converters.StateConverters
import database.DbUtils
import effects.DisposableAction
import events.Event
import geometry.Offsets
import handler.HandlerContext
import heartbeat.HeartbeatWriter
import hosts.CallbackHost
import http.CommonHeaders
import http.Headers
import http.HeadersBuilder
import io.bidmachine.BidMachine
import java.io.IOException
import java.util.concurrent.CancellationException
import jobs.Job
import jobs.JobImpl
import kotlin.jvm.internal.Ref
import layout.Coordinates
import model.Dependency
import model.DependencyDao
import model.Preference
import model.PreferenceDao
import model.SystemIdInfo
import model.SystemIdInfoDao
import model.WorkName
import model.WorkSpec
import model.WorkSpecDao
import model.WorkSpecDatabase
import model.WorkTag
import model.WorkTagDao
import nodes.NodeOffsetUtils
import prefs.MutablePreferences
import registry.CallbackRegistry
import results.CallbackPair
import runtime.DrawingNode
import runtime.DrawingNodeImpl
import runtime.EffectScope
import runtime.LifecycleState
import runtime.MutableState
import runtime.NodeKindUtils
import sqlite.DbConnection
import app.tasks.MultiTaskRunnable
import androidx.work.Data as WorkOutputData
import androidx.work.WorkInfo.State as WorkState

/**
 * The opcode is fixed at construction and the same instance can be invoked many times. Any opcode
 * not matched below, including negative values and values above 26, falls into the final branch
 * and is treated as a work-tag insert.
 */
class ActionWrapper(
    val opcode: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The value of the chosen branch is the result: opcode 10 returns null, opcodes 6, 7, 8,
        // 9, 15 to 18 and 24 return a computed value, and the rest return Unit.
        return when (opcode) {
            0 -> {
                // The editor is detached while holding the cache's own monitor, so the detach is
                // serialized with other code synchronized on the same cache; the IOException is
                // only type-checked and otherwise ignored.
                val cache = first as DiskLruCache
                val editor = second as NodeOffsetUtils
                p1 as IOException
                synchronized(cache) {
                    editor.detach()
                }
                Unit
            }

            1 -> {
                val innerAd = first as g_2
                val callback = second as f_2
                // The Boolean is only type-checked, so completion is reported whatever its value.
                p1 as Boolean

                innerAd.onRewardedVideoCompleted(
                    createAdInfo(callback.c)
                )
                Unit
            }

            2 -> {
                val channel = (first as q_2).i
                val listener = second as e1_2
                val event = p1 as d_2

                // Three events call updateState(null, true) on the channel, four call listener
                // overloads, any c_2 instance passes its a field to m, and two events do nothing;
                // any other d_2 throws NoWhenBranchMatchedException.
                when (event) {
                    b_2.e,
                    b_2.a,
                    b_2.c -> channel.updateState(null, true)

                    b_2.g -> listener.a(true)
                    b_2.h -> listener.a()
                    b_2.b -> listener.a(false)
                    a_2.a -> listener.b()
                    is c_2 -> listener.m(event.a)

                    b_2.f,
                    b_2.d -> {
                        Unit
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            3 -> {
                val navigate = first as () -> Any?
                val callback = second as k_2?
                val link = p1 as String

                // The navigation runs before the link callback, and the callback is skipped when
                // it is null.
                navigate()
                callback?.a(link)
                Unit
            }

            4 -> {
                val innerOnChange = first as (Any?) -> Any?
                val screenState = second as MutableState<Any?>
                val newScreen = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

                // The new value is stored before innerOnChange runs, so the listener already sees
                // it in screenState.
                screenState.setValue(newScreen)
                innerOnChange(newScreen)
                Unit
            }

            5 -> {
                val currentScreen = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val onChange = second as (Any?) -> Any?
                val constraints = p1 as Coordinates

                // Only the device info is carried over; the available and safe-area sizes are
                // recomputed from the layout coordinates in density-independent units.
                val deviceInfo = currentScreen.a

                // Resources.getSystem() gives the system display metrics, not the context's, and
                // positions are truncated to whole pixels before dividing: a window x of 63.7 px
                // at density 2.0 becomes 63 / 2.0 = 31.5.
                val density = Resources.getSystem().displayMetrics.density
                val availableScreen = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(
                    Offsets.x(constraints.toWindow(0L)).toInt() / density,
                    Offsets.y(constraints.toWindow(0L)).toInt() / density
                )

                // The size is packed as width in the high and height in the low 32 bits.
                val height = (constraints.size() and 0xffffffffL).toInt() / density
                // Example: size = (1080 shl 32) or 2340 at density 3.0 gives width 1080 / 3.0 =
                // 360 and height 2340 / 3.0 = 780.
                val width = (constraints.size() shr 32).toInt() / density
                val safeArea = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(
                    width,
                    height
                )

                val newScreen = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(
                    deviceInfo,
                    availableScreen,
                    safeArea
                )

                // Zero-sized layouts are ignored, and onChange fires only when the computed screen
                // is not equal to the current one, so repeated layouts with the same geometry
                // cause no callback.
                if (height > 0f && width > 0f && newScreen != currentScreen) {
                    onChange.invoke(newScreen)
                }
                Unit
            }

            6 -> {
                val createView = first as (Context, Any?) -> Any?
                val stub = second as p_2
                val context = p1 as Context

                // The factory's result must be a View; otherwise the cast throws.
                createView(context, stub) as View
            }

            7 -> {
                val state = first as CallbackHost
                val callback = second as CallbackPair
                p1 as EffectScope?

                val registry = state.registry
                // The registry path wins when both are set; the dispatcher is used only when the
                // registry is null, and having neither throws IllegalStateException.
                if (registry != null) {
                    CallbackRegistry.register(registry, callback.registryCallback)
                } else {
                    val dispatcher = state.dispatcher ?: throw IllegalStateException("Unreachable")
                    dispatcher.addCallback(callback.dispatcherCallback)
                }
                DisposableAction(8, state, callback)
            }

            8 -> BidMachine.h(
                first as String,
                second as List<String>,
                p1 as BidCallback
            )

            // The BooleanRef is shared across calls, so one instance filters at most one element
            // in its lifetime. Example: filtering x from [x, y, x] yields false, true, true,
            // keeping [y, x].
            9 -> (first as Ref.BooleanRef).let { removed ->
                // Sequence.minus(element): only the first match is filtered out.
                if (!removed.element && p1 == second) { removed.element = true; false } else true
            }

            10 -> {
                val heartbeatWriter = first as HeartbeatWriter
                val key = second as String
                val builder = p1 as MutablePreferences

                // The key is put into the builder under HeartbeatWriter.KEY before write runs, so
                // the writer already sees it there; this branch returns null, not Unit.
                builder.set(HeartbeatWriter.KEY, key)
                heartbeatWriter.write(builder, key)
                null
            }

            11 -> {
                val node = first as DrawingNode
                val listener = second as ValueListener?

                (node as DrawingNodeImpl).updateValue(p1)
                listener?.onValue(p1)
                Unit
            }

            12 -> {
                val context = first as NodeKindUtils
                var closeCause = second as Throwable?
                var newException = p1 as Throwable?

                synchronized(context.lock) {
                    // Example: with an IOException as close cause, an arriving
                    // IllegalStateException is added to it as suppressed; an arriving
                    // CancellationException is dropped instead, and the cause is kept unchanged.
                    if (closeCause != null) {
                        if (newException != null) {
                            if (newException is CancellationException) newException = null

                            if (newException != null) {
                                closeCause.addSuppressed(newException)
                            }
                        }
                    } else {
                        closeCause = null
                    }
                    // The cause and the ShutDown state are written inside the same lock, so code
                    // reading both under context.lock sees them change together.
                    context.closeCause = closeCause

                    context.state.updateState(null, LifecycleState.ShutDown)
                }
                Unit
            }

            13 -> {
                val headers = first as Headers
                val content = second as OutgoingContent
                (p1 as HeadersBuilder).appendAll(headers)
                p1.appendAll(content.headers())
                p1.appendAll(CommonHeaders.DEFAULT)
                Unit
            }

            14 -> {
                val context = first as HandlerContext
                val runnable = second as MultiTaskRunnable
                p1 as Throwable?
                context.handler.removeCallbacks(runnable)
                Unit
            }

            // Opcodes 15 to 18 only forward to a static overload of a, chosen by the type of the
            // second argument, and return its result unchanged.
            15 -> Ca.a(
                first as Ca,
                second as Nf,
                p1 as pi_2
            )

            16 -> Pc.a(
                first as Pc,
                second as AdMetaInfo,
                p1 as InMobiNative
            )

            17 -> Pc.a(
                first as Pc,
                second as InMobiAdRequestStatus,
                p1 as InMobiNative
            )

            18 -> Pc.a(
                first as Pc,
                second as xk_2,
                p1 as InMobiNative
            )

            19 -> {
                val job: Job = first as JobImpl
                val callback = second as ActivityScope
                val event = p1 as Event
                // The job is cancelled before the event is sent; the ActivityScope must also be a
                // BooleanListener, or the cast throws.
                job.cancel(null)
                (callback as BooleanListener).send(event)
                Unit
            }

            // Opcodes 20 to 23, 26 and the default branch share one shape: the captured DAO's
            // insertAdapter inserts the captured entity through the connection passed as p1.
            20 -> {
                (first as DependencyDao)
                    .insertAdapter
                    .insert(
                        p1 as DbConnection,
                        second as Dependency
                    )
                Unit
            }

            21 -> {
                (first as PreferenceDao)
                    .insertAdapter
                    .insert(
                        p1 as DbConnection,
                        second as Preference
                    )
                Unit
            }

            22 -> {
                (first as SystemIdInfoDao)
                    .insertAdapter
                    .insert(
                        p1 as DbConnection,
                        second as SystemIdInfo
                    )
                Unit
            }

            23 -> {
                (first as WorkSpecDatabase)
                    .insertAdapter
                    .insert(
                        p1 as DbConnection,
                        second as WorkName
                    )
                Unit
            }

            24 -> {
                val state = first as WorkState
                val workSpecId = second as String

                val connection = p1 as DbConnection
                // The statement is closed in finally, so it is released even when binding or
                // stepping throws.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    // The state is stored as its integer code from StateConverters, and the branch
                    // returns DbUtils.changedRows for the connection, computed before the
                    // statement is closed.
                    statement.bindLong(1, StateConverters.stateToInt(state).toLong())
                    statement.bindText(2, workSpecId)
                    statement.step()
                    DbUtils.changedRows(connection)
                } finally {
                    statement.close()
                }
            }

            25 -> {
                val output = first as WorkOutputData
                val workSpecId = second as String

                val connection = p1 as DbConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // Unlike opcode 24, this update returns Unit and reports no row count; an
                    // unknown id simply matches no rows.
                    statement.bindBlob(1, WorkOutputData.toByteArrayInternal(output))
                    statement.bindText(2, workSpecId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            26 -> {
                (first as WorkSpecDao)
                    .insertAdapter
                    .insert(
                        p1 as DbConnection,
                        second as WorkSpec
                    )
                Unit
            }

            else -> {
                (first as WorkTagDao)
                    .insertAdapter
                    .insert(
                        p1 as DbConnection,
                        second as WorkTag
                    )
                Unit
            }
        }
    }
}
