/*
 * Packs many unrelated no-argument callbacks into one class: invoke switches on kind and casts
 * captured to the type that branch expects. Most branches are short: they run a captured action,
 * invalidate a node, or build and return a helper object. Two carry real logic: kind 7 searches
 * for a focus target and then moves or requests focus, and kind 13 decodes a bitmap in two passes,
 * choosing sampling, scaling and a pixel config from the first pass and applying any flip or
 * rotation after the second. Any kind not listed falls to the final message branch.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import app.adcache.CacheWorker
import app.adclose.CloseableAdLayout
import app.adconfig.AdConfigFactory
import app.addialog.AdDialog
import app.adloader.AdLoadTask
import app.adloader.AdLoader
import app.adview.AdContainerView
import app.cachepolicy.EvictionStats
import app.collection.ObjectVector
import config.ConfigSource
import app.coroutines.Jobs
import app.coroutines.ReleasableHandle
import app.coroutines.ScopeFactory
import app.decode.BitmapDecoder
import app.decode.BitmapPaints
import app.decode.DecodeResult
import app.decode.DecodeWhenMappings
import app.decode.ExifData
import app.decode.ExifInputStream
import app.decode.ExifMimeTypes
import app.decode.ResourceMetadata
import app.diagnostics.Checks
import app.draw.CacheDrawNode
import app.enumsupport.EnumOrdinals
import app.exif.ExifReader
import app.focus.FocusCallbacks
import app.focus.FocusTarget
import app.focus.FocusTransactions
import app.foundation.ClickableNode
import app.foundation.FocusRequestingNode
import app.graphics.LayerScope
import app.holders.SharedHolder
import app.image.ImageLoadRequest
import app.imagecompose.AsyncImageState
import app.loaders.LoaderTask
import app.logging.ErrorReporter
import app.model.NamedEntry
import app.modifier.UiElementNode
import app.parsing.PayloadParser
import app.positioning.PositionDispatcher
import app.runtime.ObservableState
import app.scheduling.ScheduledTask
import app.sdk.ContextResolver
import app.sdk.ResponseContext
import app.sdk.SdkScopeHolder
import app.size.TargetSize
import app.sizing.SizeMath
import app.stream.ByteSource
import app.streamadapter.SourceStreamAdapter
import app.streamguard.ExceptionCatchingSource
import app.streamutil.SourceBuffers
import app.textnodes.RichTextNode
import app.textnodes.SimpleTextNode
import app.ui.InputInterceptor
import app.ui.OwnerView
import app.ui.PlatformContext
import app.ui.PlatformLayer
import app.workers.WorkerTask
import io.bidmachine.AdResponseCacheParamsCollector
import java.io.File
import kotlin.io.extension
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class RenderTask(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The context is not used. Kind 4 only checks that the layer has the right type.
     */
    constructor(layer: PlatformLayer, context: PlatformContext) : this(layer, 4)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val node = (captured as TreeNode).layoutState
                val bridge = node.primaryDelegate
                // Both delegates are marked, and the secondary one only when it is present.
                bridge.childrenInvalid = true
                val reference = node.secondaryDelegate
                if (reference != null) {
                    reference.childrenStale = true
                }
                return Unit
            }

            1 -> {
                val childInvalidator = captured as Function1<LayerScope, Unit>
                val root = NodeWrapper.sharedLayerScope
                // The block runs first because it may change the shape, size, direction or density
                // that the outline is built from on the next line.
                childInvalidator(root)
                root.outline = root.shape.createOutline(root.size, root.layoutDirection, root.density)
                return Unit
            }

            2 -> return AdConfigFactory.create(ContextResolver.resolve((captured as AdContainerView).getContext()))
            3 -> {
                val dispatcher = captured as AdLoader
                return AdLoadTask(dispatcher, dispatcher.state)
            }

            4 -> {
                captured as PlatformLayer
                return Unit
            }

            5 -> {
                captured as InputInterceptor
                return Unit
            }

            6 -> {
                (captured as ClickableNode).onClick.invoke()
                // Returns true after running the click action, so the caller can treat the event
                // as handled.
                return true
            }

            7 -> {
                // Moves focus using the first focus target found in this node's delegates, else among its children.
                val nodes = captured as FocusRequestingNode
                val predicate = FocusCallbacks.DEFAULT
                var node: UiElementNode? = nodes.selfNode
                var queue: ObjectVector<UiElementNode>? = null
                while (true) {
                    if (node == null) {
                        // Reaching the descendant search on a detached node is reported through
                        // Checks.fail.
                        if (!nodes.selfNode.attached) {
                            Checks.fail("visitChildren called on an unattached node")
                        }
                        val children = ObjectVector<UiElementNode>(arrayOfNulls(16))
                        val start = nodes.selfNode
                        val firstChild = start.child
                        if (firstChild == null) {
                            NodeTraversal.addChildren(children, start)
                        } else {
                            children.add(firstChild)
                        }
                        outer@ while (true) {
                            // The search returns false only when the work stack empties without
                            // any focus target being found.
                            if (children.size == 0) return false
                            var parent: UiElementNode? = children.removeAt(children.size - 1)
                            // If the childKindFlags of a popped node lack bit 1024, its children
                            // are pushed and the loop moves on. Otherwise its own child chain is
                            // walked for a node that has the bit.
                            if (parent!!.childKindFlags and 1024 == 0) {
                                NodeTraversal.addChildren(children, parent)
                                continue
                            }
                            while (parent != null) {
                                if (parent.kindFlags and 1024 != 0) {
                                    var stack: ObjectVector<UiElementNode>? = null
                                    var bridge: UiElementNode? = parent
                                    while (bridge != null) {
                                        if (bridge is FocusTarget) {
                                            val provider: FocusTarget = bridge
                                            // A target that is already focused moves focus on. Any
                                            // other target has focus requested with the shared
                                            // predicate. Both calls receive the same constant 7.
                                            return if (provider.getFocusState().isFocused) provider.moveFocus(7) else FocusTransactions.requestFocus(provider, 7, predicate)
                                        }
                                        if (bridge.kindFlags and 1024 != 0 && bridge is DelegatingElementNode) {
                                            var child = bridge.delegate
                                            // Counts the matching delegates. With exactly one
                                            // match, the walk continues straight into it without
                                            // using the stack. With more matches, the current node
                                            // and every match go on the stack.
                                            var count = 0
                                            while (child != null) {
                                                if (child.kindFlags and 1024 != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        bridge = child
                                                    } else {
                                                        if (stack == null) {
                                                            stack = ObjectVector<UiElementNode>(arrayOfNulls(16))
                                                        }
                                                        if (bridge != null) {
                                                            stack.add(bridge)
                                                            bridge = null
                                                        }
                                                        stack.add(child)
                                                    }
                                                }
                                                child = child.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        bridge = NodeTraversal.pop(stack)
                                    }
                                    // After one matching node and its delegates are searched
                                    // without success, the outer loop pops the next pending
                                    // subtree rather than continuing along this chain.
                                    continue@outer
                                }
                                parent = parent.child
                            }
                        }
                    } else {
                        if (node is FocusTarget) {
                            val provider: FocusTarget = node
                            return if (provider.getFocusState().isFocused) provider.moveFocus(7) else FocusTransactions.requestFocus(provider, 7, predicate)
                        }
                        // The same delegate scan as the descendant phase, but pending nodes go to
                        // queue. It is created on the second match, when the current node and each
                        // later match are pushed.
                        if (node.kindFlags and 1024 != 0 && node is DelegatingElementNode) {
                            var parent: UiElementNode? = node.delegate
                            var count = 0
                            while (parent != null) {
                                if (parent.kindFlags and 1024 != 0) {
                                    count++
                                    if (count == 1) {
                                        node = parent
                                    } else {
                                        if (queue == null) {
                                            queue = ObjectVector<UiElementNode>(arrayOfNulls(16))
                                        }
                                        if (node != null) {
                                            queue.add(node)
                                            node = null
                                        }
                                        queue.add(parent)
                                    }
                                }
                                parent = parent.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next queued candidate. When none is left, node becomes null
                        // and the next pass switches to the descendant search.
                        node = NodeTraversal.pop(queue)
                    }
                }
            }

            // Builds the failure text from whatever the shared reference holds when invoke runs,
            // not when the task was created.
            8 -> return "Check failed: view is completely clipped - ${(captured as Ref.ObjectRef<*>).element}"
            9 -> {
                (captured as CloseableAdLayout).getOnCloseClickListener().invoke()
                return Unit
            }

            10 -> return (captured as Function0<*>).invoke()
            // Reads the current value of the observable request state and casts it to
            // ImageLoadRequest.
            11 -> return ((captured as AsyncImageState).requestState as ObservableState).value as ImageLoadRequest
            12 -> {
                captured as ReleasableHandle
                captured.release()
                return Unit
            }

            13 -> {
                val decoder = captured as BitmapDecoder
                val boundsOptions = BitmapFactory.Options()
                val sourceParam = decoder.options
                val src = decoder.source
                // The raw source is wrapped so read errors are recorded. Each decode below is
                // followed by a check that rethrows any recorded error.
                val bufferedSource = src.source() as ByteSource
                val bufferedSource2 = ExceptionCatchingSource(bufferedSource)
                val snapshotState = SourceBuffers.buffer(bufferedSource2)
                run {
                    boundsOptions.inJustDecodeBounds = true
                    // This bounds-only pass reads from a peek of the buffer, so the bytes stay
                    // available for the EXIF read and the real decode. It fills outWidth,
                    // outHeight, outMimeType and outConfig without allocating pixels.
                    BitmapFactory.decodeStream(SourceStreamAdapter(snapshotState.peek(), 2), null, boundsOptions)
                    bufferedSource2.exception?.let { throw it }
                    boundsOptions.inJustDecodeBounds = false
                }
                val sourceResult = run {
                    // The branch chosen here decides the EXIF policy. Branch 0 never reads EXIF,
                    // branch 1 reads it only for supported MIME types, and branch 2 always reads
                    // it.
                    when (EnumOrdinals.ordinal(2)) {
                        0 -> return@run ExifData.NONE
                        1 -> {
                            val mimeType = boundsOptions.outMimeType
                            if (mimeType == null || mimeType !in ExifMimeTypes.SUPPORTED) {
                                return@run ExifData.NONE
                            }
                        }

                        2 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val exif = ExifInputStream(SourceStreamAdapter(snapshotState.peek(), 2))
                    val dims = ExifReader(exif)
                    dims.orientation().let { orientation ->
                        ExifData(
                            orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5,
                            dims.rotationDegrees(),
                        )
                    }
                }
                val flippedHorizontal = sourceResult.flipped
                val rotationDegrees = sourceResult.rotationDegrees
                bufferedSource2.exception?.let { throw it }
                boundsOptions.inMutable = false
                val context = sourceParam.context
                val colorSpace = sourceParam.size
                boundsOptions.inPremultiplied = sourceParam.premultipliedAlpha
                var decodeOptions = sourceParam.config
                // When a flip or rotation will follow, a missing or HARDWARE config becomes
                // ARGB_8888. This lets the transform below create its target with
                // Bitmap.createBitmap and draw into it with a software Canvas.
                if ((flippedHorizontal || rotationDegrees > 0) &&
                    (decodeOptions == null || decodeOptions == Bitmap.Config.HARDWARE)
                ) {
                    decodeOptions = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only when allowed, when the config would otherwise be ARGB_8888,
                // and only for JPEG input.
                if (sourceParam.allowRgb565 && decodeOptions == Bitmap.Config.ARGB_8888 && boundsOptions.outMimeType == "image/jpeg") {
                    decodeOptions = Bitmap.Config.RGB_565
                }
                // A source whose decoded config is RGBA_F16 keeps that config unless HARDWARE was
                // chosen.
                boundsOptions.inPreferredConfig = if (boundsOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                    decodeOptions != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    decodeOptions
                }
                val displayProfile = src.metadata()
                // A resource decoded at its original size is scaled from the resource density to
                // the display density instead of being sampled.
                if (displayProfile is ResourceMetadata && colorSpace == TargetSize.ORIGINAL) {
                    boundsOptions.inSampleSize = 1
                    boundsOptions.inScaled = true
                    boundsOptions.inDensity = displayProfile.density
                    boundsOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi
                } else if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) {
                    boundsOptions.inSampleSize = 1
                    boundsOptions.inScaled = false
                } else {
                    // For a 90 or 270 degree rotation, width and height are swapped, so the target
                    // is compared against the dimensions the image will have after rotation.
                    val sourceWidth = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        boundsOptions.outHeight
                    } else {
                        boundsOptions.outWidth
                    }
                    val sourceHeight = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        boundsOptions.outWidth
                    } else {
                        boundsOptions.outHeight
                    }
                    val scaleType = sourceParam.scale
                    val targetWidth = if (colorSpace == TargetSize.ORIGINAL) sourceWidth else SizeMath.toPx(colorSpace.width, scaleType)
                    val targetHeight = if (colorSpace == TargetSize.ORIGINAL) sourceHeight else SizeMath.toPx(colorSpace.height, scaleType)
                    // The sample size is the power of two at or below the source-to-target ratio.
                    // For example, a source of 4000 by 3000 and a target of 1000 by 1000 give 4
                    // and 2. A ratio below 1 gives 0, which is raised to 1 below.
                    val widthSample = Integer.highestOneBit(sourceWidth / targetWidth)
                    val heightSample = Integer.highestOneBit(sourceHeight / targetHeight)
                    val switchMapping = DecodeWhenMappings.`$EnumSwitchMapping$0`
                    val massiveScaleDown = when (switchMapping[EnumOrdinals.ordinal(scaleType)]) {
                        // Mapping value 1 takes the smaller sample and the larger density, so both
                        // target sides are reached or exceeded. Mapping value 2 takes the larger
                        // sample and the smaller density, so both fit within the target. In the
                        // example above, value 1 picks sample 2, then densities of 1000/2000 = 0.5
                        // and 1000/1500 ≈ 0.667, and keeps 0.667.
                        1 -> Math.min(widthSample, heightSample)
                        2 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val sampleSize = massiveScaleDown.coerceAtLeast(1)
                    boundsOptions.inSampleSize = sampleSize
                    val widthDensity = targetWidth / (sourceWidth / sampleSize.toDouble())
                    val heightDensity = targetHeight / (sourceHeight / sampleSize.toDouble())
                    val density = when (switchMapping[EnumOrdinals.ordinal(scaleType)]) {
                        1 -> Math.max(widthDensity, heightDensity)
                        2 -> Math.min(widthDensity, heightDensity)
                        else -> throw NoWhenBranchMatchedException()
                    }.let { value ->
                        if (sourceParam.allowInexactSize) value.coerceAtMost(1.0) else value
                    }
                    val fitDensity = density == 1.0
                    boundsOptions.inScaled = !fitDensity
                    if (!fitDensity) {
                        if (density > 1.0) {
                            // The density ratio is encoded as inTargetDensity over inDensity, with
                            // one side fixed at Int.MAX_VALUE to keep precision. For a density of
                            // 0.667, the target density is about 0.667 times Int.MAX_VALUE, so the
                            // 2000 by 1500 sampled image decodes to about 1333 by 1000.
                            boundsOptions.inDensity = (Int.MAX_VALUE / density).roundToInt()
                            boundsOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            boundsOptions.inDensity = Int.MAX_VALUE
                            boundsOptions.inTargetDensity = (Int.MAX_VALUE * density).roundToInt()
                        }
                    }
                }
                // The real decode reads the buffer itself rather than a peek. The use block closes
                // it afterwards.
                val metadataValue: Bitmap? = snapshotState.use {
                    BitmapFactory.decodeStream(SourceStreamAdapter(it, 2), null, boundsOptions)
                }
                bufferedSource2.exception?.let { throw it }
                var bitmapValue = metadataValue ?: run {
                    // A null bitmap without a recorded stream error becomes an
                    // IllegalStateException.
                    error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The density is set to the display density so the drawable is not rescaled again
                // when it is drawn.
                bitmapValue.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                if (flippedHorizontal || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val px = bitmapValue.width / 2f
                    val py = bitmapValue.height / 2f
                    if (flippedHorizontal) {
                        // The flip and the rotation both pivot on the bitmap centre. The flip is
                        // applied first, so a mirrored and rotated image is mirrored before it is
                        // turned.
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), px, py)
                    }
                    val bounds = RectF(
                        0f,
                        0f,
                        bitmapValue.width.toFloat(),
                        bitmapValue.height.toFloat(),
                    )
                    matrix.mapRect(bounds)
                    // Mapping the bounds shows where the transformed image lands. For example, 100
                    // by 50 rotated 90 degrees about (50, 25) spans x 25 to 75 and y -25 to 75, so
                    // it is shifted by (-25, 25) into a 50 by 100 bitmap.
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    val rotatedBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            bitmapValue.height,
                            bitmapValue.width,
                            bitmapValue.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmapValue.width,
                            bitmapValue.height,
                            bitmapValue.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(rotatedBitmap).drawBitmap(bitmapValue, matrix, BitmapPaints.SHARED)
                    // The source bitmap is recycled once it has been drawn into its replacement.
                    // Only the transformed copy is returned.
                    bitmapValue.recycle()
                    bitmapValue = rotatedBitmap
                }
                // The flag is true whenever sampling or density scaling was requested, so the
                // result may be smaller than the source.
                val maybeSampled = boundsOptions.inSampleSize > 1 || boundsOptions.inScaled
                return DecodeResult(BitmapDrawable(context.getResources(), bitmapValue), maybeSampled)
            }

            14 -> {
                val nodes = captured as CacheDrawNode
                // The holder is created on first use and then kept on the node. The graphics
                // context is looked up from the owner only while the holder is empty, and the
                // holder is reset before that value is stored.
                var coords = nodes.layerHolder
                if (coords === null) {
                    coords = SharedHolder(9, 0.toByte())
                    nodes.layerHolder = coords
                }
                if (coords.value === null) {
                    val uiNode = NodeTraversal.ownerOf(nodes)
                    val graphicsContext = (uiNode as OwnerView).getGraphicsContext()
                    coords.reset()
                    coords.value = graphicsContext
                }
                return coords
            }

            15 -> {
                captured as FocusTarget
                // Only the focus state is read. Its value is discarded.
                captured.getFocusState()
                return Unit
            }

            16 -> {
                captured as AdDialog
                captured.dismiss()
                return Unit
            }

            17 -> {
                val dispatcher = captured as PositionDispatcher
                // The pending request is cleared before dispatching, so a request set during
                // dispatch is kept. The trace section is closed in finally, even when dispatch
                // throws.
                dispatcher.pendingRequest = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }

            18 -> {
                val block = captured as PreferencesFileProducer
                val file = block.invoke() as File
                // The produced file must end in preferences_pb. Any other name throws
                // IllegalStateException, and a match returns the absolute path.
                return if (file.extension != "preferences_pb") {
                    error(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb",
                    )
                } else {
                    file.absoluteFile
                }
            }

            19 -> {
                val config = captured as AdResponseCacheParamsCollector
                return CacheWorker(config.ioDispatcher)
            }

            20 -> {
                captured as com.explorestack.protobuf.adcom.Context.Device.Builder
                // Writes a fixed literal into the builder's ifa field.
                captured.setIfa("00000000-0000-0000-0000-000000000000")
                return Unit
            }

            21 -> {
                val config = captured as SdkScopeHolder
                // Each call combines a new job with the holder's coroutine context, so every
                // created scope has its own job.
                return ScopeFactory.create(Jobs.newJob() + config.coroutineContext)
            }

            22 -> {
                val responseContext = captured as ResponseContext
                // A null or empty payload yields null. Any exception from parsing is reported to
                // the shared reporter and also yields null.
                val prefix = responseContext.encodedPayload ?: return null
                return try {
                    if (prefix.isNotEmpty()) PayloadParser.parse(prefix) else null
                } catch (exception: Throwable) {
                    ErrorReporter.shared.report(exception)
                    null
                }
            }

            23 -> {
                captured as ScheduledTask
                captured.run()
                return Unit
            }

            24 -> {
                captured as WorkerTask
                captured.run()
                return Unit
            }

            25 -> {
                val cleanup = captured as SimpleTextNode
                // The cached layout is dropped before measurement, semantics and draw are
                // invalidated. Returning true marks the change as handled.
                cleanup.cachedLayout = null
                Invalidations.invalidateMeasurement(cleanup)
                Invalidations.invalidateSemantics(cleanup)
                Invalidations.invalidateDraw(cleanup)
                return true
            }

            26 -> {
                val cleanup = captured as RichTextNode
                cleanup.cachedLayouts = null
                Invalidations.invalidateMeasurement(cleanup)
                Invalidations.invalidateSemantics(cleanup)
                Invalidations.invalidateDraw(cleanup)
                return true
            }

            27 -> {
                captured as ConfigSource
                return LoaderTask(captured, 1)
            }

            28 -> {
                captured as NamedEntry
                val type = captured.name as String
                // The text is the entry's name, then @ and its hash code in hex.
                val identity = Integer.toHexString(captured.hashCode())
                return "$type @$identity"
            }

            else -> return "Cleanup is skipped due not existing eviction policy (free space ${(captured as EvictionStats?)?.freeSpacePercent}%)"
        }
    }
}
