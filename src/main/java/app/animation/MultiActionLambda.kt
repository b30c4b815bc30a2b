/*
 * Implements many small one-argument callbacks in one class. The constructor fixes a branch
 * selector and two captured operands, and each call casts those operands, plus the call argument
 * where the branch uses it, to the types that branch expects. Registering branches perform a side
 * effect and return a DisposeAction that carries its own code and the same objects. The other
 * branches remove registrations, draw, place layouts, answer a focus query, compose content or
 * complete a future, and most of them return Unit. Any kind not matched by the listed branches,
 * including negative values, falls through to modifier application.
 */
package app.animation

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.activity.ActivityScope
import app.async.CoroutineBuilders
import app.async.CoroutineScope
import app.async.CoroutineStart
import app.async.Deferred
import app.channels.ChannelHelper
import app.compose.ComposableFunction
import app.drawing.DrawScopes
import app.format.TextJoiner
import app.frame.ChoreographerFrameClock
import app.frame.ComposeViewState
import app.frame.ConfigurationCallback
import app.frame.ContentSetterTask
import app.frame.FocusSearchUtils
import app.frame.FrameCallbackRegistry
import app.frame.FrameCallbackTask
import app.frame.MemoryTrimCallback
import app.frame.ViewIdMatcher
import app.frame.ViewTreeOwners
import app.futures.Completer
import app.graphics.Brush
import app.graphics.GenericOutline
import app.graphics.GraphicsPath
import app.graphics.LayerBlockNode
import app.graphics.LayerPropertiesNode
import app.input.DispatchMode
import app.input.PointerInteropFilter
import app.insets.WindowInsetsHolder
import app.layout.CutoutRulers
import app.layout.Placeable
import app.layout.PlacementScope
import app.layout.RulerGroup
import app.layout.RulerInsets
import app.layout.RulerProviderNode
import app.layout.RulerValues
import app.modifier.Modifier
import app.modifier.ZIndexElement
import app.node.ContentDrawScope
import app.node.InsetsRulerScope
import app.node.LayoutNode
import app.relocation.PendingRequest
import app.relocation.RequestQueue
import app.render.ViewCompat
import app.render.ViewCompat2
import app.runtime.ComposeErrors
import app.runtime.Composer
import app.runtime.FlagState
import app.runtime.ValueState
import app.text.TextMetrics
import app.touch.TouchDispatcher
import app.unit.IntOffsets
import app.views.OnceLayoutChangeListener
import com.facebook.login.LoginClient
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda whose behaviour is selected by [kind].
 */
class MultiActionLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Secondary constructor that puts the transition in second and the other operand in first,
     * which is where branches 0 to 3 read them from.
     */
    constructor(transition: Transition, first: Any?, kind: Int) : this(kind, first, transition)

    /**
     * The result depends on the branch: a dispose handle, Unit, a Boolean or a String. A wrong
     * operand type for the chosen kind fails with a ClassCastException.
     */
    override operator fun invoke(arg: Any?): Any {
        return when(kind) {
            0 -> {
                // Starts the coroutine undispatched, so TransitionLaunchBlock runs on the calling
                // thread until its first suspension. The returned job is not kept, and the result
                // does nothing on dispose.
                CoroutineBuilders.launch(first as CoroutineScope, null, CoroutineStart.UNDISPATCHED, TransitionLaunchBlock(second as Transition, null), 1)
                NoOpDisposeResult()
            }
            1 -> {
                val transition = second as Transition
                val child = first as Transition
                // The child is added to the parent's children before the handle is built, so the
                // handle refers to a child that is already attached. Calling this branch twice
                // adds the child twice.
                transition.children.add(child)
                DisposeAction(0, transition, child)
            }
            2 -> {
                // Unlike branches 1 and 3, this branch adds nothing to the transition here and
                // only builds a handle with code 1.
                DisposeAction(1, second as Transition, first as DeferredAnimation)
            }
            3 -> {
                val transition = second as Transition
                val animation = first as AnimationState
                transition.animations.add(animation)
                DisposeAction(2, transition, animation)
            }
            4 -> {
                val viewLayer = first as Placeable
                val zIndex = (second as ZIndexElement).zIndex
                val scope = arg as PlacementScope
                val origin = 0L
                // The frame of reference is applied before placement, so the layer's position is
                // resolved relative to the current scope.
                PlacementScope.applyFrameOfReference(scope, viewLayer)
                // With origin fixed at zero, the packed offset is zero, and the position comes
                // only from the layer's offset correction. The z-index is taken from the element.
                viewLayer.placeAt(IntOffsets.plus(origin and 0xffffffffL or (origin shl 32), viewLayer.offsetCorrection), zIndex, null)
                Unit
            }
            5 -> {
                val context = first as Context
                val application = context.applicationContext
                val callback = second as MemoryTrimCallback
                // The callback is registered on the application context, so it outlives any single
                // activity until the returned handle removes it. The handle stores the original
                // context.
                application.registerComponentCallbacks(callback)
                DisposeAction(3, context, callback)
            }
            6 -> {
                val context = first as Context
                val application = context.applicationContext
                val callback = second as ConfigurationCallback
                // Same pattern as branch 5, but for configuration callbacks, with dispose code 4.
                application.registerComponentCallbacks(callback)
                DisposeAction(4, context, callback)
            }
            7 -> {
                val registry = first as FrameCallbackRegistry
                val delegate = second as FrameCallbackTask
                // The removal holds the registry lock, so it cannot interleave with other code
                // that changes callbacks under that same lock.
                synchronized(registry.lock) {
                    registry.callbacks.remove(delegate)
                }
                Unit
            }
            8 -> {
                val clock = first as ChoreographerFrameClock
                val delegate = second as FrameCallbackTask
                // The task is removed from the choreographer directly, so a frame callback that
                // has not yet run will not fire.
                clock.choreographer.removeFrameCallback(delegate)
                Unit
            }
            9 -> {
                var currentView = arg as View
                val focused = first as View
                // Matches views whose id equals the starting view's forward-focus id.
                val direction = ViewIdMatcher(currentView.nextFocusForwardId, 1)
                var prevFocus: View? = null
                var found: View?
                // Walk up the hierarchy until a matching view is found or the focused view is reached
                while (true) {
                    // prevFocus holds the child the search has just climbed out of, and it is
                    // passed to each later search.
                    found = FocusSearchUtils.findDescendant(currentView, direction, prevFocus)
                    // The walk climbs only while nothing is found and the focused view has not
                    // been reached. It stops at the first parent that is not a View, such as the
                    // view root.
                    if (found == null && currentView !== focused) {
                        val parent = currentView.parent
                        if (parent is View) {
                            prevFocus = currentView
                            currentView = parent
                            continue
                        }
                    }
                    break
                }
                // Returns true only when the view found is exactly second. If nothing is found,
                // found is null and the result is false unless second is also null.
                found === second
            }
            10 -> {
                val owners = arg as ViewTreeOwners
                val content = second as Function2<Composer, Int, Unit>
                val viewState = first as ComposeViewState
                // Does nothing once the view state is disposed. Otherwise the new content is
                // always stored first, so later composition uses it.
                if (!viewState.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    viewState.content = content
                    // On the first call, the state only records the lifecycle and observes it, and
                    // no composition happens in this call. Later calls compose right away when the
                    // lifecycle is at least CREATED.
                    if (viewState.observedLifecycle == null) {
                        viewState.observedLifecycle = lifecycle
                        lifecycle.addObserver(viewState)
                    }
                    else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val composition = viewState.composition
                        val composable = ComposableFunction(1330788943, ContentSetterTask(viewState, content, 1), true)
                        var isFresh = false
                        synchronized(composition.lock) {
                            // Under the lock, state 1 becomes 0 and the composition is marked
                            // fresh. After that, any state other than 0 is an error, with the
                            // message chosen by state: 2 means a cancelled pausable composition
                            // and 3 means disposed.
                            if (composition.state == 1) {
                                isFresh = true
                                composition.state = 0
                            }
                        }
                        val state = composition.state
                        if (state != 0) {
                            ComposeErrors.invalidState(
                                when (state) {
                                    1 -> "The composition should be activated before setting content."
                                    2 -> "A previous pausable composition for this composition was cancelled. This composition must be disposed."
                                    3 -> "The composition is disposed"
                                    else -> ""
                                }
                            )
                        }
                        if (isFresh) {
                            val composer = composition.composer
                            // For a fresh composition, reuse is switched on with group 100 during
                            // the initial compose. Afterwards the composer must not be composing
                            // and the group must still be 100, or a runtime error is raised. Then
                            // reuse is reset to -1 and false.
                            composer.reusingGroup = 100
                            composer.reusing = true
                            composition.parent.composeInitial(composition, composable)
                            if (composer.composing || composer.reusingGroup != 100) {
                                ComposeErrors.runtimeError("Cannot disable reuse from root if it was caused by other groups")
                            }
                            composer.reusingGroup = -1
                            composer.reusing = false
                        }
                        else {
                            composition.parent.composeInitial(composition, composable)
                        }
                    }
                }
                Unit
            }
            11 -> {
                val drawScope = arg as ContentDrawScope
                // The content is drawn first, so the outline path is painted on top of it with the
                // given brush.
                drawScope.drawContent()
                DrawScopes.drawPath(drawScope, (first as GenericOutline).path, second as Brush, 0.0f, null, 60)
                Unit
            }
            12 -> {
                val drawScope = arg as ContentDrawScope
                drawScope.drawContent()
                val borderStroke = first as GraphicsPath
                // Same as branch 11, but the path is given directly instead of being taken from an
                // outline.
                DrawScopes.drawPath(drawScope, borderStroke, second as Brush, 0.0f, null, 60)
                Unit
            }
            13 -> {
                (first as RequestQueue).remove(second as PendingRequest)
                Unit
            }
            14 -> {
                val result = arg as ActivityResult
                // A result code of -1 is Activity.RESULT_OK. On any other code the host activity
                // is finished.
                if (result.resultCode == -1) {
                    val helper: LoginClient = (first as com.facebook.login.r_2).m()
                    com.facebook.internal.g_2.p()
                    // The original result code and intent data are forwarded together.
                    helper.onActivityResult(com.facebook.o.i, result.resultCode, result.data)
                }
                else (second as FragmentActivity).finish()
                Unit
            }
            15 -> {
                // Sends a signal only when the argument equals the file's name, with no path. An
                // empty argument matches only a file whose name is empty.
                if ((arg as String) == (first as File).name) {
                    ChannelHelper.send(second as ActivityScope, Unit)
                }
                Unit
            }
            16 -> {
                val listener = first as WindowInsetsHolder
                val view = second as View
                // Reference-counted setup. Only the first caller, when the count is 0, installs
                // the insets listener, attach-state listener and insets-animation callback. Every
                // call increments the count and gets a dispose handle with code 7.
                if (listener.accessCount == 0) {
                    val onApplyWindowInsetsListener = listener.insetsListener
                    ViewCompat2.setInsetsListener(view, onApplyWindowInsetsListener)
                    if (view.isAttachedToWindow) {
                        // Insets are requested only if the view is already attached. Otherwise the
                        // attach-state listener is registered just below.
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(onApplyWindowInsetsListener)
                    ViewCompat.setInsetsAnimationCallback(view, onApplyWindowInsetsListener)
                }
                listener.accessCount++
                DisposeAction(7, listener, view)
            }
            17 -> {
                val length = (arg as Number).toInt()
                val text = second as String
                val key = first as String
                when {
                    // Returns the tail of the key when the length is shorter than the combined
                    // length. For example, key "abcdef" and length 3 give "def". A length above
                    // the key's length returns the whole key. Otherwise the result is text, then
                    // ":", then key.
                    length == 0 -> ""
                    length < TextMetrics.combinedLength(key.length, 1, text) -> key.reversed().take(Math.min(length, key.length)).reversed()
                    else -> TextJoiner.concat(text, ":", key)
                }
            }
            18 -> {
                // Places the placeable in a graphics layer configured by the node's layer block.
                PlacementScope.placeWithLayer(arg as PlacementScope, first as Placeable, (second as LayerBlockNode).layerBlock)
                Unit
            }
            19 -> {
                PlacementScope.placeWithLayer(arg as PlacementScope, first as Placeable, (second as LayerPropertiesNode).layerBlock)
                Unit
            }
            20 -> {
                val error = arg as Throwable?
                val completer = first as Completer
                // A null error means success, and the Deferred's completed value is passed to the
                // completer. An error that is not a cancellation is set as the exception.
                if (error != null) {
                    if (error is CancellationException) {
                        // On cancellation, setting is marked as attempted, and the future is
                        // cancelled with interruption. Tag, future and cancellation future are
                        // cleared only when cancel returns true.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                    else completer.setException(error)
                }
                else completer.set((second as Deferred).getCompleted())
                Unit
            }
            // Detaches the once-only layout listener from its view.
            21 -> {
                (first as View).removeOnLayoutChangeListener(second as OnceLayoutChangeListener)
                Unit
            }
            22 -> {
                val motionEvent = arg as MotionEvent
                val filter = second as PointerInteropFilter
                // Action 0 is ACTION_DOWN. Only a down event decides the dispatch mode from the
                // handler's Boolean result, and later events reach the handler without changing
                // the mode.
                if (motionEvent.actionMasked == 0) {
                    val dispatcher = first as TouchDispatcher
                    dispatcher.dispatchState = if (filter.onTouchEvent.invoke(motionEvent) as Boolean) {
                        DispatchMode.Dispatching
                    } else DispatchMode.NotDispatching
                }
                else filter.onTouchEvent.invoke(motionEvent)
                Unit
            }
            23 -> {
                val rulerScope = arg as InsetsRulerScope
                val node = first as RulerProviderNode
                // Nothing is provided, and coordinates are not marked as used, unless the insets
                // state has at least one subscriber.
                if (node.insetsState.subscribers.size() > 0) {
                    rulerScope.coordinatesUsed = true
                    val coordinator = rulerScope.coordinator
                    val coordinates = coordinator.coordinates()
                    // Position not yet known: resolve it from the root
                    if (IntOffsets.equalsOffset(rulerScope.position, 9223372034707292159L)) {
                        rulerScope.position = com.bumptech.glide.g_2.G(coordinates.positionInRoot(0L))
                        rulerScope.size = coordinates.size()
                    }
                    // The layout node is marked dirty on each pass that provides rulers.
                    coordinator.layoutNode().layoutDelegate.markDirty()
                    val size = coordinates.size()
                    val rectList = (second as RulerValues).entries
                    // The packed size holds the width in the upper 32 bits and the height in the
                    // lower 32 bits. For example, a width of 400 and a height of 200 give right
                    // 400 and bottom 200.
                    val right = (size shr 32).toInt()
                    val bottom = (size and 0xffffffffL).toInt()
                    // For each ruler group, the primary and secondary values are always provided.
                    // Source and target values are provided only while the insets for that group
                    // are animating.
                    for (edge in androidx.compose.ui.layout.b_2.b) {
                        val rect = rectList.get(edge)!! as RulerInsets
                        val group = edge as RulerGroup
                        androidx.compose.ui.layout.b_2.a(rulerScope, group.primary, rect.primaryValue, right, bottom)
                        if ((rect.animating as FlagState).value as Boolean) {
                            androidx.compose.ui.layout.b_2.a(rulerScope, rect.sourceRuler, rect.sourceValue, right, bottom)
                            androidx.compose.ui.layout.b_2.a(rulerScope, rect.targetRuler, rect.targetValue, right, bottom)
                        }
                        androidx.compose.ui.layout.b_2.a(rulerScope, group.secondary, rect.secondaryValue, right, bottom)
                    }
                    if (node.insetsState.cutoutRects.isNotEmpty()) {
                        val mutableObjectList = node.insetsState.cutoutRects
                        val content = mutableObjectList.content
                        val count = mutableObjectList.size
                        // Each cutout rect state is paired with the cutout rulers at the same
                        // index, and its four edges are provided.
                        for (index in 0 until count) {
                            val rectState = content[index] as ValueState
                            val state = node.insetsState.cutoutRulers.get(index) as CutoutRulers
                            val rect2 = rectState.value as Rect
                            rulerScope.provide(state.left(), rect2.left)
                            rulerScope.provide(state.top(), rect2.top)
                            rulerScope.provide(state.right(), rect2.right)
                            rulerScope.provide(state.bottom(), rect2.bottom)
                        }
                    }
                }
                Unit
            }
            else -> {
                // Falls back for any unlisted kind. The argument modifier comes first and the
                // captured modifier is chained after it, and the combined chain is applied to the
                // layout node.
                val modifier = arg as Modifier
                (first as LayoutNode).applyModifier(modifier.then(second as Modifier))
                Unit
            }
        }
    }
}
