/*
 * Wraps many unrelated one-argument callbacks in one Function1 class, choosing the behaviour from
 * the integer kind fixed at construction and capturing a single target object. Each invoke casts
 * target and arg to the types its kind expects, so constructing with a mismatched pair fails with
 * ClassCastException only when invoked. The cases set graphics-layer properties, pick fade
 * transitions, draw borders through a node-owned bitmap cache, walk layout trees, finish
 * data-store work, copy or open clipboard text, track ad events, URL-encode JSON fields and score
 * broken creatives. Apart from what the targets hold, the only shared state is the
 * CompletionFlagStub.fired flag read by kind 9.
 */
package app.async

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.actions.ActionsStub
import app.actions.ClickStub
import app.border.ActionHolderStub
import app.border.BorderCacheStub
import app.border.CachedBorderDrawer
import app.border.GraphicsStateStub
import app.border.NoBorderStub
import app.border.RoundedBorderDrawer
import app.cache.CacheRootStub
import app.channels.ResultChannelStub
import app.core2.PointerEventStub
import app.core2.PointerEventStub2
import app.core2.PropertyWriterStub
import app.core2.WrapperStub
import app.datastore.ConnectionStub
import app.datastore.DataStoreStub
import app.datastore.FailureStub
import app.datastore.FileSourceStub
import app.detector.BrokenDetectorStub
import app.dialog.ActionDialog
import app.download.DownloadStub
import app.drawing.CanvasDrawScopeStub
import app.drawing.DrawScopeStub
import app.drawing.FillStyleStub
import app.drawing.StrokeStub
import lottie.cache.NetworkCache
import app.frame.CompletionFlagStub
import app.frame.ContentHolderStub
import app.frame.FrameStateStub
import app.frame.PlayerEventsStub
import app.geometry.RoundRectStub
import app.geometry.SizeUtilsStub
import app.graphics.AndroidCanvasStub
import app.graphics.BitmapConfigStub
import app.graphics.BrushStub
import app.graphics.ColorsStub
import app.graphics.LayerScopeStub
import app.graphics.LayerSpecStub
import app.graphics.PathFactoryStub
import app.graphics.PathResultStub
import app.graphics.PathStub
import app.graphics.RectResultStub
import app.graphics.ShapeResultStub
import app.graphics.SolidBrushStub
import app.graphics.TintFilterStub
import app.input.ChangeListenerStub
import app.input.ChangeStub
import app.layer.ListenerStub
import app.logging.DebugLog
import app.media.MediaCacheStub
import app.media2.BrokenCreativeEventStub
import app.media2.ClipboardAction
import app.media2.ClipboardActionStub
import app.media2.CreativeRequirementStub
import app.media2.CreativeSampleStub
import app.modifier.LayoutNodeStub
import app.nodes.NodeStub
import app.packing.PackUtilsStub
import app.painter.DensityDelegateStub
import app.painting.PainterHolderStub
import app.render.TraversalResult
import app.render.TreeWalkerStub
import app.selection.NativeAdLoaderCallbacksStub
import app.session.SessionStub
import app.state.MutableStateStub
import app.state.ValueStateStub
import app.transform.DrawTransformStub
import app.transition.DerivedStub
import app.transition.OutlineDrawer
import app.transition.PhaseStateStub
import app.unit.FloatUtilsStub
import app.vector.NodeVectorStub
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.TrackEventType
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import org.json.JSONObject

/**
 * Single-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Wrapping a plain function uses kind 4, so every call converts the numeric argument to Long
     * before passing it on.
     */
    constructor(function: Function1<*, *>) : this(function, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 28 have their own branch; any other kind, negative ones included, runs the
        // broken-creative scoring in the final branch.
        return when (kind) {
            0 -> {
                val layerScope = arg as LayerScopeStub
                // The alpha is read from the state on every call, so the layer follows the current
                // value rather than the one present when the lambda was built.
                layerScope.setAlpha(((target as ValueStateStub).value as Number).toFloat())
                Unit
            }
            1 -> {
                val value = arg as PhaseStateStub
                val owner = target as PhaseOwnerStub
                when {
                    // Only the two transitions into and out of Visible have a fade; a missing fade
                    // spec or any other pair of phases yields TransitionStub.NONE.
                    value.isTransitioningTo(AdPhase.PreEnter, AdPhase.Visible) -> owner.enter.data.fade?.animationSpec ?: TransitionStub.NONE
                    value.isTransitioningTo(AdPhase.Visible, AdPhase.PostExit) -> owner.exit.data.fade?.animationSpec ?: TransitionStub.NONE
                    else -> TransitionStub.NONE
                }
            }
            2 -> {
                (target as NodeVectorStub).visit(arg as NodeStub)
                // Returns true whatever visit did, so a caller using the result as a continue
                // signal always keeps going.
                true
            }
            3 -> {
                val entry = arg as Map.Entry<*, *>
                // Keeps an entry only when its View's transitionName is in the target collection;
                // a view without a name matches only if the collection holds null.
                val view = entry.value as View
                (target as Collection<Any?>).contains(view.transitionName)
            }
            4 -> {
                // toLong drops any fraction, so 2.7 arrives as 2 and a Long beyond range is passed
                // unchanged.
                val value = (arg as Number).toLong()
                (target as Function1<Long, Any?>)(value)
            }
            5 -> {
                (target as NativeAdLoaderCallbacksStub).check((arg as PointerEventStub).id)
            }
            6 -> {
                PlayerEventsStub.describe(arg as PointerEventStub, target as Resources)
            }
            7 -> {
                // Copies the configuration, so later mutation of the incoming object cannot alter
                // the stored value and the state always receives a new instance.
                val value1 = Configuration(arg as Configuration)
                (target as MutableStateStub<Configuration>).value = value1
                Unit
            }
            8 -> {
                // The argument is ignored; each call builds a fresh DerivedStub over the same
                // frame state.
                DerivedStub(target as FrameStateStub, 1)
            }
            9 -> {
                // compareAndSet lets only the first call that sees the flag false send Unit; later
                // kind-9 calls sharing that flag send nothing.
                if (CompletionFlagStub.fired.compareAndSet(false, true)) {
                    (target as ResultChannelStub).send(Unit)
                }
                Unit
            }
            10 -> {
                val drawScope = arg as DrawScopeStub
                val holder = target as ContentHolderStub
                val canvas = drawScope.drawContext().Q()
                val drawBlock = holder.drawBlock
                // With no draw block set, nothing is drawn and the lambda still returns Unit.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, drawScope.drawContext().d as ListenerStub?)
                }
                Unit
            }
            11 -> {
                val scope = arg as DensityDelegateStub
                val node = target as GraphicsStateStub
                val width = node.width
                // Builds the draw result for a border of the node's width, brush and shape
                if (scope.density() * width >= 0.0f && SizeUtilsStub.minDimension(scope.cacheParams.size()) > 0.0f) {
                    // A width equal to zero still draws a one-pixel stroke; otherwise the scaled
                    // width is rounded up, e.g. density 2.5 and width 1.3 give ceil(3.25) = 4.
                    val mX = if (FloatUtilsStub.isSame(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.density() * node.width)
                    }
                    val minDimension = SizeUtilsStub.minDimension(scope.cacheParams.size())
                    val two = 2f
                    // Caps the stroke at half the smaller side, rounded up: with stroke 4 and a
                    // smaller side of 5, ceil(2.5) = 3 gives mY = 3 and mR = 1.5.
                    val mY = min(mX, ceil(minDimension / two))
                    val mR = mY / two
                    val mS = PackUtilsStub.pack(mR, mR)
                    // Built from the width and height each reduced by one stroke width; the rect
                    // branch uses it as the stroke rectangle's size.
                    val mA = com.bumptech.glide.e_2.d(
                        SizeUtilsStub.width(scope.cacheParams.size()) - mY,
                        SizeUtilsStub.height(scope.cacheParams.size()) - mY
                    )
                    // Twice the capped stroke; with mY = 3 and a smaller side of 5 it is 6, which
                    // exceeds 5, so flagA becomes true.
                    val strokeWidth = mY * two
                    // The stroke covers the whole shape, so it is filled instead
                    val flagA = strokeWidth > SizeUtilsStub.minDimension(scope.cacheParams.size())
                    // The shape yields one of three outline kinds; any other result throws
                    // NoWhenBranchMatchedException.
                    val outline = node.shape.createOutline(scope.cacheParams.size(), scope.cacheParams.getLayoutDirection(), scope)
                    when (outline) {
                        is PathResultStub -> {
                            val brush = node.brush
                            val outlinePath = outline.path
                            if (flagA) {
                                scope.onDraw(OutlineDrawer(11, outline, brush))
                            } else {
                                val tint: TintFilterStub?
                                val config: Int
                                // A solid brush gets config 1 and a tint filter of its colour; any
                                // other brush gets config 0 and no tint.
                                if (brush is SolidBrushStub) {
                                    tint = TintFilterStub(brush.color, 5)
                                    config = 1
                                } else {
                                    config = 0
                                    tint = null
                                }
                                val bounds = outlinePath.getBounds()
                                val top = bounds.top
                                val left = bounds.left
                                // The cache is created once per node and reused, so later draws
                                // keep its path, bitmap, canvas and draw scope.
                                if (node.cache == null) {
                                    node.cache = BorderCacheStub()
                                }
                                val cache = node.cache!!
                                var borderPath = cache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactoryStub.createPath()
                                    cache.borderPath = borderPath
                                }
                                // Reset first so a reused path does not keep the geometry of an
                                // earlier draw before the bounds rect and outline are combined.
                                borderPath.reset()
                                PathStub.addRect(borderPath, bounds)
                                borderPath.op(borderPath, outlinePath, 0)
                                val bitmapRef = Ref.ObjectRef<ImageBitmapHolder>()
                                // Bounds are rounded up, so 10.2 by 7.5 becomes 11 by 8; bitmap
                                // creation below reads the high 32 bits as width and the low 32
                                // bits as height.
                                val bitmapSize = com.facebook.appevents.o.H(
                                    ceil(bounds.right - left).toInt(),
                                    ceil(bounds.bottom - top).toInt()
                                )
                                val bitmapCache = node.cache!!
                                val oldBitmap = bitmapCache.imageBitmap
                                val oldCanvas = bitmapCache.canvas
                                val currentConfig = if (oldBitmap != null) BitmapConfigStub(oldBitmap.configIndex()) else null
                                // No old bitmap gives false; an old bitmap with config index 0
                                // gives true; any other old index matches only when it equals the
                                // requested config.
                                val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                    val currentConfig2 = if (oldBitmap != null) BitmapConfigStub(oldBitmap.configIndex()) else null
                                    !(currentConfig2 == null || config != currentConfig2.value)
                                } else {
                                    true
                                }
                                val bitmap: ImageBitmapHolder
                                val canvas: AndroidCanvasStub
                                // An existing bitmap is reused only when canvas and bitmap both
                                // exist, the layout size fits inside it and configMatches holds;
                                // otherwise a new bitmap and canvas replace the cached ones.
                                if (oldBitmap != null && oldCanvas != null &&
                                    !(SizeUtilsStub.width(scope.cacheParams.size()) > oldBitmap.bitmap.width) &&
                                    !(SizeUtilsStub.height(scope.cacheParams.size()) > oldBitmap.bitmap.height) &&
                                    configMatches
                                ) {
                                    bitmap = oldBitmap
                                    canvas = oldCanvas
                                } else {
                                    bitmap = BrushStub.createBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                                    bitmapCache.imageBitmap = bitmap
                                    canvas = AndroidCanvasStub()
                                    canvas.internalCanvas = Canvas(BrushStub.asAndroidBitmap(bitmap))
                                    bitmapCache.canvas = canvas
                                }
                                var drawScope = bitmapCache.drawScope
                                if (drawScope == null) {
                                    drawScope = CanvasDrawScopeStub()
                                    bitmapCache.drawScope = drawScope
                                }
                                val drawContext = drawScope.context
                                val params = drawScope.drawParams
                                val targetSize = com.facebook.appevents.o.n0(bitmapSize)
                                val layoutDirection = scope.cacheParams.getLayoutDirection()
                                // The shared draw scope's density, direction, canvas and size are
                                // saved, pointed at the border bitmap, then put back after
                                // drawing.
                                val prevDensity = params.density
                                val prevLayoutDirection = params.layoutDirection
                                val prevCanvas = params.canvas
                                val prevSize = params.size
                                params.density = scope
                                params.layoutDirection = layoutDirection
                                params.canvas = canvas
                                params.size = targetSize
                                canvas.save()
                                // The whole target area is first painted with a black rectangle,
                                // so pixels left from a reused bitmap are overwritten.
                                DrawScopeStub.drawRectDefault(drawScope, ColorsStub.black, targetSize, 0.0f, null, 58)
                                // Shifts drawing by the negated bounds origin, e.g. left 4 and top
                                // 6 translate by (-4, -6), so the outline starts at the bitmap's
                                // corner; the finally block undoes it.
                                val dx = -left
                                val dy = -top
                                (drawContext.c as DrawTransformStub).translate(dx, dy)
                                try {
                                    // The outline is stroked at strokeWidth, twice the capped
                                    // stroke, so the half that falls inside the path has the
                                    // intended width.
                                    DrawScopeStub.drawPathDefault(drawScope, outline.path, brush, 0.0f, StrokeStub(0, 0, strokeWidth, 0.0f, 30), 52)
                                    val one = 1f
                                    // Scales about the centre so the border path grows by one
                                    // pixel in each dimension; a width of 100 gives 101 / 100 =
                                    // 1.01.
                                    val scaleX = (SizeUtilsStub.width(drawScope.size()) + one) / SizeUtilsStub.width(drawScope.size())
                                    val scaleY = (SizeUtilsStub.height(drawScope.size()) + one) / SizeUtilsStub.height(drawScope.size())
                                    val pivot = drawScope.center()
                                    val savedSize = drawContext.T()
                                    // The canvas save and the size restore sit in a finally block,
                                    // so the scale never outlives this fill, even if drawing
                                    // throws.
                                    drawContext.Q().save()
                                    try {
                                        (drawContext.c as DrawTransformStub).scale(scaleX, scaleY, pivot)
                                        DrawScopeStub.drawPathDefault(drawScope, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        drawContext.Q().restore()
                                        drawContext.g0(savedSize)
                                    }
                                } finally {
                                    (drawContext.c as DrawTransformStub).translate(-dx, -dy)
                                }
                                canvas.restore()
                                params.density = prevDensity
                                params.layoutDirection = prevLayoutDirection
                                params.canvas = prevCanvas
                                params.size = prevSize
                                // The finished bitmap goes into the ObjectRef that
                                // CachedBorderDrawer draws later, together with the bounds, size
                                // and optional tint.
                                bitmap.bitmap.prepareToDraw()
                                bitmapRef.element = bitmap
                                scope.onDraw(CachedBorderDrawer(bounds, bitmapRef, bitmapSize, tint))
                            }
                        }
                        is ShapeResultStub -> {
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            // When this check on the round rect passes, drawing goes to
                            // RoundedBorderDrawer with the top-left radius and the precomputed
                            // stroke, inset and size values.
                            if (com.bumptech.glide.d_2.k(roundRect)) {
                                val radius = roundRect.topLeftRadius
                                val stroke = StrokeStub(0, 0, mY, 0.0f, 30)
                                scope.onDraw(RoundedBorderDrawer(flagA, brush, radius, mR, mY, mS, mA, stroke))
                            } else {
                                if (node.cache == null) {
                                    node.cache = BorderCacheStub()
                                }
                                val cache = node.cache!!
                                var borderPath = cache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactoryStub.createPath()
                                    cache.borderPath = borderPath
                                }
                                borderPath.reset()
                                PathStub.addRoundRect(borderPath, roundRect)
                                // When the stroke does not cover the shape, an inner round rect
                                // inset by mY on every side is combined with the outer one; a 50
                                // by 30 rect with mY 3 gives an inner rect from (3, 3) to (47,
                                // 27).
                                if (!flagA) {
                                    val innerPath = PathFactoryStub.createPath()
                                    val innerRight = roundRect.width() - mY
                                    val innerBottom = roundRect.height() - mY
                                    val topLeftRadius = com.bumptech.glide.f_2.l(roundRect.topLeftRadius, mY)
                                    val topRightRadius = com.bumptech.glide.f_2.l(roundRect.topRightRadius, mY)
                                    val bottomLeftRadius = com.bumptech.glide.f_2.l(roundRect.bottomLeftRadius, mY)
                                    val bottomRightRadius = com.bumptech.glide.f_2.l(roundRect.bottomRightRadius, mY)
                                    PathStub.addRoundRect(
                                        innerPath,
                                        RoundRectStub(mY, mY, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                    )
                                    borderPath.op(borderPath, innerPath, 0)
                                }
                                // If flagA is set, only the outer round rect is in the path, so
                                // the whole shape is painted with the brush.
                                scope.onDraw(OutlineDrawer(12, borderPath, brush))
                            }
                        }
                        is RectResultStub -> {
                            val brush = node.brush
                            // A filled border uses offset 0 and the full size; a stroked one is
                            // inset by mS and sized by mA, keeping the centred stroke inside the
                            // bounds.
                            val offset = if (flagA) 0L else mS
                            val rectSize = if (flagA) scope.cacheParams.size() else mA
                            val style = if (flagA) FillStyleStub.fill else StrokeStub(0, 0, mY, 0.0f, 30)
                            scope.onDraw(BrushRectDrawer(brush, style, 1, offset, rectSize))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    scope.onDraw(NoBorderStub.INSTANCE)
                }
            }
            12 -> {
                // onAction runs only while enabled is true; in every case the result is Unit.
                val mutableFlag = target as ActionHolderStub
                if (mutableFlag.enabled) {
                    mutableFlag.onAction.invoke()
                }
                Unit
            }
            13 -> {
                val node = arg as LayoutNodeStub
                // A detached node's subtree is skipped while the walk goes on with its siblings.
                if (!node.element.attached) {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.pendingChild
                    if (child != null) {
                        val owner = target as NetworkCache
                        val childNode = child as LayoutNodeStub
                        // A pending child is visited with a new kind-13 lambda on the same target,
                        // and its descendants are walked only if that visit returns
                        // ContinueTraversal.
                        val visitor = SwitchLambda(owner, 13)
                        if (visitor.invoke(childNode) === TraversalResult.ContinueTraversal) {
                            TreeWalkerStub.traverseDescendants(childNode, visitor)
                        }
                    }
                    // Both pending links are cleared after handling, so the same pending child is
                    // not walked again on a later pass.
                    node.pendingChild = null
                    node.pendingParent = null
                    TraversalResult.ContinueTraversal
                }
            }
            14 -> {
                // Acts as a completion handler: a non-null throwable is published as FailureStub,
                // and a null one leaves the state as it is.
                val value = arg as Throwable?
                val result = target as DataStoreStub
                val connection = result.connection
                if (value != null) {
                    result.state.update(FailureStub(value))
                }
                // The connection is closed only when isInitialized reports it was created, whether
                // or not there was an error.
                if (connection.isInitialized()) {
                    (connection.value as ConnectionStub).close()
                }
                Unit
            }
            15 -> {
                val cacheRoot = target as CacheRootStub
                // Each file is wrapped with the cache root, so the source knows both the root and
                // the entry.
                FileSourceStub(cacheRoot.root, arg as File)
            }
            16 -> {
                val layerScope = arg as LayerScopeStub
                val element = target as ShadowGraphicsLayerElement
                val elevation = element.b
                // The element's value is multiplied by density before it becomes the shadow
                // elevation, e.g. 4 at density 2.0 gives 8.
                layerScope.setShadowElevation(layerScope.densityInfo.density() * elevation)
                layerScope.setShape(element.c)
                // Clipping is always turned off here, whatever the shape.
                layerScope.setClip(false)
                layerScope.setAmbientShadowColor(element.d)
                layerScope.setSpotShadowColor(element.e)
                Unit
            }
            17 -> {
                (target as DownloadStub).failed = true
                Unit
            }
            18 -> {
                // Writes the wrapped value onto the pointer event on each call.
                PropertyWriterStub.write(arg as PointerEventStub2, (target as WrapperStub).value)
                Unit
            }
            19 -> {
                val value = target as LayerSpecStub
                val layerScope = arg as LayerScopeStub
                layerScope.setScaleX(value.scaleX)
                layerScope.setScaleY(value.scaleY)
                layerScope.setAlpha(value.alpha)
                // Shadow elevation is always reset to zero for this layer spec.
                layerScope.setShadowElevation(0.0f)
                val cameraDistance = value.cameraDistance
                // Camera distance and compositing strategy are written directly, and their own bit
                // is ORed into changedFlags only when the value differs, so an unchanged value
                // leaves the flags as they were.
                if (layerScope.cameraDistance != cameraDistance) {
                    layerScope.changedFlags = layerScope.changedFlags or 0x800
                    layerScope.cameraDistance = cameraDistance
                }
                layerScope.setTransformOrigin(value.transformOrigin)
                layerScope.setShape(value.shape)
                layerScope.setClip(value.clip)
                layerScope.setAmbientShadowColor(value.ambientShadowColor)
                layerScope.setSpotShadowColor(value.spotShadowColor)
                val value1 = value.compositingStrategy
                if (layerScope.compositingStrategy != value1) {
                    layerScope.changedFlags = layerScope.changedFlags or 0x80000
                    layerScope.compositingStrategy = value1
                }
                Unit
            }
            20 -> {
                val value = arg as ClipboardActionStub
                val dialog = target as ActionDialog
                val text = value.text
                when (value.type) {
                    // Each action runs inside runCatching, so failures are swallowed; types other
                    // than OPEN and COPY do nothing.
                    ClipboardAction.OPEN -> runCatching {
                        val context = dialog.context
                        ActionsStub.open(context, text)
                    }
                    ClipboardAction.COPY -> runCatching {
                        val context = dialog.context
                        // A failing or non-clipboard service lookup yields null, and then no text
                        // is copied.
                        val clipboardManager2 = try {
                            context.getSystemService("clipboard") as? ClipboardManager
                        } catch (e: Throwable) {
                            null
                        }
                        if (clipboardManager2 != null) {
                            clipboardManager2.setPrimaryClip(ClipData.newPlainText("", text))
                        }
                        Unit
                    }
                    else -> {}
                }
                Unit
            }
            21 -> {
                val out = target as ClickStub
                (arg as AdProcessCallback).processClickVerified(out)
                Unit
            }
            22 -> {
                arg as AdResponse
                target as AdResponseAdProcessCallback
                // eventFinish for Show is sent only when add returns true, i.e. when the
                // collection reports the event as newly added.
                if (target.trackedEvents.add(TrackEventType.Show)) {
                    arg.eventFinish(TrackEventType.Show, true)
                }
                Unit
            }
            23 -> {
                val drawScope = arg as DrawScopeStub
                val paint = target as ListenerStub
                val clipPath = paint.clipPath
                // Clips to the path only when clip and usePathClip are both set and a path exists;
                // otherwise the layer content is drawn unclipped.
                if (paint.clip && paint.usePathClip && clipPath != null) {
                    val context = drawScope.drawContext()
                    val savedSize = context.T()
                    context.Q().save()
                    try {
                        ((context.c as DrawTransformStub).context as com.facebook.applinks.a_2).Q().clipPath(clipPath)
                        paint.drawLayerContent(drawScope)
                    } finally {
                        // Restored in finally, so the clip and saved size never leak past this
                        // layer, even when drawing throws.
                        context.Q().restore()
                        context.g0(savedSize)
                    }
                } else {
                    paint.drawLayerContent(drawScope)
                }
                Unit
            }
            24 -> {
                val painter = target as PainterHolderStub
                // Delegates drawing of the scope to the captured painter.
                painter.draw(arg as DrawScopeStub)
                Unit
            }
            25 -> {
                val str = arg as String
                val mediaCacheStub = target as MediaCacheStub
                val file = mediaCacheStub.getCachedFile(str)
                // Yields the key with its cached file, or null when the cache has no file for it.
                if (file != null) Pair(str, file) else null
            }
            26 -> {
                val change = arg as ChangeStub
                val lstn = target as ChangeListenerStub
                // onChange runs before the optional listener, so the listener sees the change
                // after the target has handled it.
                lstn.onChange(change)
                val action = lstn.listener
                if (action != null) {
                    action(change)
                }
                Unit
            }
            27 -> {
                val file = arg as File
                val isFile = file.isFile
                // Only regular files are counted and return true; directories and missing paths
                // return false and leave the count unchanged.
                if (isFile) {
                    (target as Ref.IntRef).element++
                }
                isFile
            }
            28 -> {
                val key = arg as String
                val value = (target as JSONObject).opt(key)
                var encoded: String? = null
                // A missing key gives null; an explicit JSON null is a non-null marker object and
                // is encoded as the text null.
                if (value != null) {
                    try {
                        // Both parts are URL-encoded, so key a b with value 1 becomes a+b=1; an
                        // encoding exception leaves the result null.
                        encoded = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                    } catch (exception: Exception) {
                    }
                }
                encoded
            }
            else -> {
                val brokenCreatives = arg as List<CreativeSampleStub>
                val detector = target as BrokenDetectorStub
                // Scoring runs only while the detector is active; otherwise nothing happens.
                if (detector.isActive()) {
                    val sample = 0.0
                    var num = 0.0
                    var wrong = 0.0
                    for (sample2 in brokenCreatives) {
                        val result = sample2.metrics.weight
                        if (sample2.broken) {
                            wrong += result.toDouble()
                        }
                        num += result.toDouble()
                    }
                    // The broken share is weighted: weights 2 broken and 3 intact give 2 / 5 =
                    // 0.4, and an empty list or all-zero weights give 0.0.
                    val wrongDuration = if (num == 0.0) 0.0 else wrong / num
                    val config = detector.config
                    val isBroken = wrongDuration >= config.brokenThreshold
                    // With reportBrokenOnly set, only results at or above brokenThreshold are
                    // reported; the event value is 1.0 when broken and 0.0 otherwise.
                    if (!config.reportBrokenOnly || isBroken) {
                        val creative = BrokenCreativeEventStub(
                            if (isBroken) 1.0 else sample,
                            detector.adUnit,
                            detector.placement,
                            System.currentTimeMillis() - detector.startTime,
                            brokenCreatives
                        )
                        // An event equal to one already recorded is skipped unless
                        // reportDuplicates is set; every event that passes is recorded before any
                        // listener is notified.
                        if (detector.config.reportDuplicates || !detector.reportedEvents.contains(creative)) {
                            detector.reportedEvents.add(creative)
                            if (detector.isActive()) {
                                DebugLog.log("BrokenCreativeDetector", "Notify detector result: %s", false, creative)
                                val callback = detector.callback
                                val session = callback.target as SessionStub
                                // The listener is told only if the detector is still active, the
                                // session is not destroyed and a listener is set.
                                if (!(session.state.destroyed as AtomicBoolean).get()) {
                                    val listener = session.listener
                                    if (listener != null) {
                                        listener.onBrokenCreative(creative)
                                    }
                                }
                            }
                        }
                    }
                    val validity = detector.config.stopMode
                    // Stops when the stop mode is ValidCreative and the result is broken,
                    // BrokenCreative and it is not, or Never; otherwise pending is set to true.
                    if (validity == CreativeRequirementStub.ValidCreative && isBroken ||
                        validity == CreativeRequirementStub.BrokenCreative && !isBroken ||
                        validity == CreativeRequirementStub.Never
                    ) {
                        detector.stop()
                    } else {
                        detector.pending.set(true)
                    }
                }
                Unit
            }
        }
    }
}

private typealias ImageBitmapHolder = app.graphics.ImageBitmapStub
