/*
 * Packs many unrelated one-argument lambdas into a single Function1 class: the constructor stores
 * a captured object and an integer id, and invoke switches on that id to choose which body runs
 * against the captured object and the call argument. Each branch casts captured and arg to the
 * types it expects, so an id must be paired with a matching captured object at construction, or
 * the cast throws ClassCastException when invoked. Ids 0 through 28 each have their own branch,
 * and every other id falls to the final branch. Most branches return Unit, some return a computed
 * value, and branch 23 returns null.
 */
package app.cache.disk

import android.util.Log
import com.ironsource.sdk.controller.v_2
import com.ironsource.y8_2
import com.moloco.sdk.internal.publisher.h1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2
import app.serialization.t1_2
import app.serialization.u1_2
import k40.u_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.SerialDescriptor
import p0.p1_2
import p0.s1_2
import p7.b0_2
import rp.f0_2
import rp.g0_2
import s20.n0
import s20.x_2
import s20.y_2
import y.h0_2

// Function object that runs one of several small lambdas, chosen by id, on the captured value.
class SwitchFunction(
  @JvmField val captured: Any?,
  @JvmField val id: Int,
) : Function1<Any?, Any?> {

  /**
   * The view argument is not stored; only the formatter is captured, and the id is fixed at 9, so
   * invoke runs the branch that passes a list to w_2.a.
   */
  constructor(view: w_2, valueFormatter: com.moloco.sdk.common_adapter_internal.a_2) : this(
    valueFormatter,
    9,
  )

  /**
   * The same instance is reused across calls; no branch keeps state in this object, so any state
   * lives in the captured object or the argument.
   */
  override fun invoke(arg: Any?): Any? {
    when (id) {
      0 -> {
        val cache = captured as DiskLruCache
        // Reading the field makes sure the utility class is initialized.
        b50.g_2.a
        // Only sets the flag; nothing here reads it or closes the cache.
        cache.hasJournalErrors = true
        return Unit
      }
      1 -> {
        return v_2.d(captured as v_2, arg as y8_2)
      }
      2 -> {
        val dao = captured as com.moloco.sdk.acm.db.h_2
        val continuation = arg as Continuation<*>
        return yr.d_2.b(dao, continuation)
      }
      3 -> {
        val view = captured as s_2
        val button = arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
        view.a(button)
        return Unit
      }
      4 -> {
        val publisher = captured as h1_2
        return publisher.l.a()
      }
      5 -> {
        val image = captured as i1.e_2
        val scope = arg as k1.d_2
        val bitmap = image.a
        val tileWidth = bitmap.width.toFloat()
        val tileHeight = bitmap.height.toFloat()
        val areaWidth = h1.d_2.d(scope.d())
        val areaHeight = h1.d_2.b(scope.d())
        // Repeats the bitmap across the whole drawing area.
        var left = 0.0f
        // Tiles start at the origin and step by the bitmap size, so the last row and column may
        // extend past the area. Example: a 100x50 bitmap in a 250x120 area draws at left 0, 100
        // and 200 and at top 0, 50 and 100, which makes nine draws.
        while (left < areaWidth) {
          var top = 0.0f
          while (top < areaHeight) {
            scope.E(image, a.a_2.d(left, top), k1.f_2.b)
            top += tileHeight
          }
          left += tileWidth
        }
        return Unit
      }
      6 -> {
        val adContainer = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2
        val url = arg as String
        val mraidHandler = adContainer.f
        q30.l0_2.t(
          mraidHandler.c,
          null,
          null,
          androidx.lifecycle.m0_2(mraidHandler, q_2.ClickThrough, null, 21),
          3,
        )
        val inlineInstaller = mraidHandler.e
        if (inlineInstaller != null) {
          inlineInstaller.a(url)
        }
        return Unit
      }
      7 -> {
        val downloader = captured as wo.m_2
        val retryConfig = arg as n0
        // Branches 7 and 8 apply the same settings and differ only in the value passed to b30.b_2
        // and in the second argument to the b_2 callback.
        retryConfig.f = 10
        retryConfig.a(b30.b_2(5))
        retryConfig.b(10, true)
        retryConfig.c(10)
        retryConfig.e = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2(downloader, 0)
        return Unit
      }
      8 -> {
        val downloader = captured as t20.c_2
        val retryConfig = arg as n0
        retryConfig.f = 10
        retryConfig.a(b30.b_2(6))
        retryConfig.b(10, true)
        retryConfig.c(10)
        retryConfig.e = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2(downloader, 1)
        return Unit
      }
      9 -> {
        val valueFormatter = captured as com.moloco.sdk.common_adapter_internal.a_2
        val items = arg as List<*>
        return w_2.a(items, valueFormatter)
      }
      10 -> {
        val provider = captured as pkg.e.a_2
        return provider
      }
      11 -> {
        val linearVideoView = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2
        if (arg as Boolean) {
          val counter = linearVideoView.D
          // Compares as unsigned, so a counter whose sign bit is set still counts as positive; the
          // mask then widens it to a Long without sign extension.
          if (Integer.compareUnsigned(counter.c, 0) > 0) {
            counter.a(counter.c.toLong() and 0xffffffffL)
          }
        } else {
          linearVideoView.a()
        }
        return Unit
      }
      12 -> {
        val adView = captured as f1_2
        val error = arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
        val adShowListener = adView.adShowListener
        if (adShowListener != null) {
          adShowListener.m(js.m_2.b(error))
        }
        return Unit
      }
      13 -> {
        val serializer = captured as e40.e_2
        val builder = arg as g40.a_2
        f40.a_2.c(String.Companion)
        // Element order sets the descriptor indices: "type" is index 0 and "value" is index 1. For
        // a class named Foo, the value descriptor is named
        // "kotlinx.serialization.Polymorphic<Foo>".
        g40.a_2.a(builder, "type", t1_2.b)
        g40.a_2.a(
          builder,
          "value",
          lx.c_2.h(
            "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
            g40.j_2.n,
            emptyArray<SerialDescriptor>(),
          ),
        )
        builder.b_4 = serializer.b
        return Unit
      }
      14 -> {
        val backCallback = captured as g.d_2
        val effectScope = arg as s4.d_2
        backCallback.a.isEnabled = true
        backCallback.b.f(true)
        return g.b_2(effectScope, backCallback)
      }
      15 -> {
        val serializer = captured as e40.b_2
        val builder = arg as g40.a_2
        @Suppress("UNCHECKED_CAST")
        val annotations = serializer.c as List<Annotation>
        builder.b_4 = annotations
        return Unit
      }
      16 -> {
        val tripleSerializer = captured as u1_2
        val builder = arg as g40.a_2
        // Elements are added in the order first, second, third, so their indices are 0, 1 and 2.
        g40.a_2.a(builder, "first", tripleSerializer.a.descriptor)
        g40.a_2.a(builder, "second", tripleSerializer.b_4.descriptor)
        g40.a_2.a(builder, "third", tripleSerializer.c.descriptor)
        return Unit
      }
      17 -> {
        val encoder = captured as u_2
        val node = arg as kotlinx.serialization.json.b_2
        // Uses the last entry of encoder.a as the key; last() throws NoSuchElementException when
        // that list is empty.
        encoder.O(encoder.a.last() as String, node)
        return Unit
      }
      18 -> {
        @Suppress("UNCHECKED_CAST")
        val result = captured as Ref.ObjectRef<Any?>
        // Each call overwrites the previous element, so the ref ends up holding the last node
        // passed in.
        result.element = arg as kotlinx.serialization.json.b_2
        return Unit
      }
      19 -> {
        return TypeReference.a(captured as TypeReference, arg as KTypeProjection)
      }
      20 -> {
        val plugin = captured as x_2
        val client = arg as m20.e_2
        // The registry is fetched from client.j, with y_2.a as the key and a fresh g.e_2 as the
        // second argument.
        val registry = client.j.a(y_2.a, g.e_2(10)) as d30.d_2
        // The !! throws NullPointerException if no config was stored under this plugin's key.
        val config = client.l.b.get(plugin.key)!!
        @Suppress("UNCHECKED_CAST")
        val installed = plugin.e(config as Function1<Any?, Unit>)
        // The plugin is set up with the client before it is registered under its key.
        plugin.k(installed, client)
        registry.e(plugin.key, installed)
        return Unit
      }
      21 -> {
        val closeable = captured as q20.c_2
        closeable.close()
        return Unit
      }
      22 -> {
        val resolver = captured as n2.e_2
        val request = arg as n2.p_2
        val weight = request.b_4
        val style = request.c
        val synthesis = request.d
        val cacheKey = request.e
        // Copies every request field except the first, which is replaced with null, and returns
        // only the b field of the resolver's result.
        return resolver.a(n2.p_2(null, weight, style, synthesis, cacheKey)).b
      }
      23 -> {
        val storage = captured as oo.h_2
        val preferences = arg as i4.b_2
        val countKey = oo.h_2.c
        // Keeps each stored set only if it contains today's date, and stores how many were kept.
        var matches = 0L
        for (entry in preferences.a().entries) {
          if (entry.value is Set<*>) {
            val key = entry.key as i4.e_2
            val dates = entry.value as Set<*>
            val today = storage.b(System.currentTimeMillis())
            if (dates.contains(today)) {
              preferences.d(key, java.util.Set.of(today))
              matches += 1L
              continue
            }
            preferences.c(key)
          }
        }
        if (matches == 0L) {
          preferences.c(countKey)
        } else {
          preferences.d(countKey, matches)
        }
        return null
      }
      24 -> {
        (captured as p0.w_2).c(arg)
        return Unit
      }
      25 -> {
        val recomposer = captured as s1_2
        val cause = arg as Throwable?
        val cancellation = q30.l0_2.a("Recomposer effect job completed", cause)
        // All reads and writes of recomposer state here happen while holding the lock on
        // recomposer.b.
        synchronized(recomposer.b) {
          val runnerJob = recomposer.c
          // With a runner job, the state moves to ShuttingDown, the job is cancelled, and a
          // completion handler is attached. Without a runner job, the cancellation is saved in d
          // and the state goes straight to ShutDown.
          if (runnerJob != null) {
            recomposer.t.k(null, p1_2.ShuttingDown)
            runnerJob.f(cancellation)
            recomposer.q = null
            runnerJob.l(DualCaptureFunction(12, recomposer, cause))
          } else {
            recomposer.d = cancellation
            recomposer.t.k(null, p1_2.ShutDown)
          }
        }
        return Unit
      }
      26 -> {
        val stateObserver = captured as h0_2
        if (arg is z0.c0_2) {
          // Applied before the observer sees the value, so d receives the object after g(4) has
          // run.
          arg.g(4)
        }
        stateObserver.d(arg)
        return Unit
      }
      27 -> {
        val databaseHolder = captured as p7.v_2
        databaseHolder.g = arg as a8.b_2
        return Unit
      }
      28 -> {
        val openHelperFactory = captured as b0_2
        val config = arg as p7.d_2
        return openHelperFactory.g(config)
      }
      else -> {
        val storeState = captured as g0_2
        val exception = arg as e4.b_2
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
        // Logs a warning with the exception instead of rethrowing it, then returns a fresh f0_2
        // built from storeState.a.a(null) for the store to use.
        return f0_2(storeState.a.a(null), null, null)
      }
    }
  }
}
