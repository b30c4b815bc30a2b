/*
 * Turns a rendering configuration carried in unified ad params into cache-usage metadata for the
 * media files that the configured ad elements point to. parseRendering reads the Rendering
 * protobuf and maps its watermark, orientation, cache type and phases into a CacheParams model,
 * which it hands to buildCacheParamsMap. From there, collectPhaseResources walks the final phase
 * and then the ordered phases, and collectAdResources walks ads and then controls. prefetchAssets
 * then resolves each element's unique URLs through a DataProcessor, all at once, on a shared IO
 * scope. Parsing failures, a missing processor and an empty resource list all end in an empty map.
 */
package app.privacy.signals

import android.graphics.Color
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm
import io.bidmachine.protobuf.rendering.WatermarkLocation
import io.bidmachine.protobuf.rendering.WatermarkPayloadType
import app.media2.ItemCollector
import app.media2.AdPhase
import app.media2.CacheParams
import app.media2.ContentWrapper
import app.media2.CornerPosition
import app.media2.EventType
import app.media2.KeyedMarker
import app.media2.MethodParams
import app.media2.Orientation
import app.media2.TransitionEvent
import app.media2.CacheType
import app.mediation.UnifiedParams
import app.media.cache.DataProcessor
import app.media.cache.MediaFileRecord
import app.ads.AdsConstants
import app.core7.SharedHelper
import app.factory.AdElementFactory
import app.logging.Logger
import app.rendering.CacheTypeMessage
import app.rendering.OrientationMessage
import app.rendering.RenderingMapper
import solver.SortingComparator
import app.util.DispatcherProvider
import app.util.ParamUtils
import app.watermark.KeyedMarkerSet
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.EnumMap
import java.util.LinkedList

/**
 * paramsProvider is read on every buildCacheParamsMap call, so the processor it returns can change
 * between calls. When the provider itself is null, or it returns null, no resources are collected.
 */
class PrivacyRepository(
    private val paramsProvider: (() -> DataProcessor?)?
) : CacheParamsSource {

    /**
     * Backs the coroutine scope below, so all media-file lookups run on the IO dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = DispatcherProvider.instance.io()

    /**
     * Created on the first prefetch. The SupervisorJob keeps the scope usable after one lookup
     * fails. Lookups started here belong to this scope, not to the caller's coroutine.
     */
    private val scope by lazy { CoroutineScope(ioDispatcher + SupervisorJob()) }

    /**
     * URLs from all four sources go into one set, so a path named twice is fetched once. For
     * example, primary "a", secondary "a" and state URLs ["a", "b"] give two lookups. Only the
     * primary and secondary URLs pass the validity check; list URLs are added as they are. With no
     * paths, the result is an empty list, and a lookup that throws makes awaitAll rethrow.
     */
    suspend fun prefetchAssets(item: ItemCollector, processor: DataProcessor): List<MediaFileRecord> {
        val pathSet = mutableSetOf<String>()
        // The state counts only when its value is a KeyedMarker; any other value type adds
        // nothing.
        item.state?.let { state ->
            val keyList = state.value as? KeyedMarker
            keyList?.urls?.let { pathSet.addAll(it) }
        }
        item.primaryUrl?.takeIf { ParamUtils.isValidUrl(it) }?.let { pathSet.add(it) }
        item.secondaryUrl?.takeIf { ParamUtils.isValidUrl(it) }?.let { pathSet.add(it) }
        // Background URLs count only when the content is a ContentWrapper whose nested state value
        // is a KeyedMarker.
        item.style.background?.content?.let { content ->
            val wrapper = content as? ContentWrapper
            val keyList = wrapper?.let { it.data.state.value as? KeyedMarker }
            keyList?.urls?.let { pathSet.addAll(it) }
        }
        // mutableSetOf keeps insertion order, and awaitAll returns results in task order. Records
        // therefore follow each path's first appearance, with null lookups dropped.
        return pathSet.map { path ->
            scope.async { processor.getMediaFile(path) }
        }.let { tasks ->
            tasks.awaitAll().filterNotNull()
        }
    }

    /**
     * The single key "adaptive_resources_cache" is written only for a non-empty list. Otherwise
     * the caller gets an empty map, not a key holding an empty list.
     */
    suspend fun buildCacheParamsMap(params: CacheParams): Map<String, Any?> {
        val processor = paramsProvider?.invoke()
        val result = processor?.let { collectPhaseResources(params, it) }
        val map = mutableMapOf<String, Any?>()
        if (!result.isNullOrEmpty()) {
            map["adaptive_resources_cache"] = result
        }
        return map
    }

    /**
     * Final-phase resources always come first, followed by the ordered phases in list order. For
     * example, a final phase with 1 record and two phases with 2 and 3 records give 6 entries,
     * with the final phase's entry at index 0.
     */
    suspend fun collectPhaseResources(params: CacheParams, processor: DataProcessor): List<Map<String, Any?>> {
        val resources = mutableListOf<Map<String, Any?>>()
        params.finalPhase?.let {
            val result = collectAdResources(it, processor)
            resources.addAll(result)
        }
        val phaseResources = mutableListOf<Map<String, Any?>>()
        for (phase in params.phases) {
            val result = collectAdResources(phase, processor)
            phaseResources.addAll(result)
        }
        resources.addAll(phaseResources)
        return resources
    }

    /**
     * Ads come before controls, and every entry from both lists is tagged with this phase's
     * sequence.
     */
    suspend fun collectAdResources(phase: AdPhase, processor: DataProcessor): List<Map<String, Any?>> {
        val resources = mutableListOf<Map<String, Any?>>()
        val sequence = phase.sequence
        resources.addAll(buildResourceDetails(phase.ads, sequence, processor))
        resources.addAll(buildResourceDetails(phase.controls, sequence, processor))
        return resources
    }

    /**
     * Elements are handled one after another, while each element's URLs are looked up in parallel.
     * Each cached record becomes one map, so an element with no records adds nothing and an
     * element with three records adds three entries that share its view and phase.
     */
    suspend fun buildResourceDetails(list: List<ItemCollector>, phaseSequence: Int, processor: DataProcessor): List<Map<String, Any?>> {
        val out = mutableListOf<Map<String, Any?>>()
        for (element in list) {
            val records = prefetchAssets(element, processor)
            val details = records.map { record ->
                mapOf(
                    "view" to element.view,
                    "phase" to phaseSequence,
                    "cache" to mapOf(
                        "size" to record.size,
                        "mime" to record.mime,
                        "asset_usage_frequency" to record.usageFrequency,
                        "created_at" to record.createdAt.time,
                        "last_used_at" to record.lastUsedAt.time,
                        "ping" to Duration.p(record.ping),
                        "download_time" to Duration.p(record.downloadTime)
                    )
                )
            }
            out.addAll(details)
        }
        return out
    }

    /**
     * The argument must be a UnifiedParams. This cast sits outside parseRendering's try block, so
     * a ClassCastException from it reaches the caller.
     */
    override suspend fun getCacheParams(params: Any): Map<String, Any?> {
        val unifiedParams = params as UnifiedParams
        return parseRendering(unifiedParams)
    }

    /**
     * Any step that returns early here gives an empty map, so callers cannot tell an absent
     * configuration from a rejected one.
     */
    suspend fun parseRendering(params: UnifiedParams): Map<String, Any?> {
        try {
            val configuration = params.getParam("rendering_configuration", null)
            if (configuration !is Rendering) return emptyMap()
            val renderingConfiguration = params.getParam("rendering_configuration", null)
            // A Rendering equal to the default instance, meaning every field is unset, is treated
            // the same as no configuration.
            if (renderingConfiguration !is Rendering || renderingConfiguration == Rendering.getDefaultInstance()) {
                return emptyMap()
            }
            val rendering = renderingConfiguration
            // The visibility value is not read from the configuration; the constant is passed
            // through unchanged into CacheParams.
            val value = AdsConstants.visibilityDefault
            val watermarkConfiguration = rendering.watermarkConfiguration
            var watermark: KeyedMarkerSet? = null
            // A watermark is built only for the baseline algorithm. Every other algorithm leaves
            // watermark null, and the rest of the parse continues.
            if (watermarkConfiguration != null && watermarkConfiguration.algorithm != null) {
                val isSupported = when (watermarkConfiguration.algorithm) {
                    WatermarkAlgorithm.WATERMARK_ALGORITHM_BASELINE -> true
                    else -> null
                }
                if (isSupported == true) {
                    // The bid id is used for the BID_ID payload type and the creative id for every
                    // other type. A missing string falls back to the empty string.
                    val payload = when (watermarkConfiguration.payloadType) {
                        WatermarkPayloadType.WATERMARK_PAYLOAD_TYPE_BID_ID -> params.getString("bidId")
                        else -> params.getString("creativeId")
                    } ?: ""
                    // A base colour that does not parse falls back to black.
                    val color = ParamUtils.parseColor(watermarkConfiguration.baseColorRgb) ?: Color.BLACK
                    // Bottom-left, unset and unknown locations all end in BOTTOM_LEFT through the
                    // else branch.
                    val position = when (watermarkConfiguration.location) {
                        WatermarkLocation.WATERMARK_LOCATION_TOP_LEFT -> CornerPosition.TOP_LEFT
                        WatermarkLocation.WATERMARK_LOCATION_TOP_CENTER -> CornerPosition.TOP_CENTER
                        WatermarkLocation.WATERMARK_LOCATION_TOP_RIGHT -> CornerPosition.TOP_RIGHT
                        WatermarkLocation.WATERMARK_LOCATION_BOTTOM_CENTER -> CornerPosition.BOTTOM_CENTER
                        WatermarkLocation.WATERMARK_LOCATION_BOTTOM_RIGHT -> CornerPosition.BOTTOM_RIGHT
                        else -> CornerPosition.BOTTOM_LEFT
                    }
                    watermark = KeyedMarkerSet(payload, color, position)
                }
            }
            // If this mapping of the viewability configuration returns null, a warning is logged
            // and the whole configuration is dropped with an empty map, even when a watermark was
            // built.
            val viewabilityParams = com.moloco.sdk.internal.publisher.k0_2.b0(rendering.viewabilityConfiguration) ?:
                run { Logger.warn(com.facebook.appevents.m_2(19)); return emptyMap() }
            // One factory instance is shared by every ad and control across all phases.
            val factory = AdElementFactory(9)
            val adPhases = LinkedList<AdPhase>()
            var finalPhase: AdPhase? = null
            val customParams = HashMap<String, Any?>()
            val renderingOrientation = rendering.orientation
            // Only portrait and landscape give an orientation; every other case gives null.
            // Invalid and unrecognized values are logged as errors, and other unmatched values as
            // warnings.
            val orientation = when (renderingOrientation) {
                Rendering.Orientation.ORIENTATION_PORTRAIT -> Orientation.Portrait
                Rendering.Orientation.ORIENTATION_LANDSCAPE -> Orientation.Landscape
                Rendering.Orientation.ORIENTATION_SYSTEM -> null
                Rendering.Orientation.ORIENTATION_INVALID -> { Logger.error(OrientationMessage(renderingOrientation, 1)); null }
                Rendering.Orientation.UNRECOGNIZED -> { Logger.error(OrientationMessage(renderingOrientation, 1)); null }
                null -> null
                else -> { Logger.warn(OrientationMessage(renderingOrientation, 0)); null }
            }
            // These are the top-level background and custom params, kept separate from each
            // phase's own.
            val background = RenderingMapper.toBackground(rendering.background)
            ParamUtils.putAll(customParams, rendering.customParamsMap)
            val renderingCacheType = rendering.cacheType
            // Invalid and unrecognized cache types are logged as errors and other unmatched ones
            // as warnings. All of them end as null and are replaced below.
            var cacheType = when (renderingCacheType) {
                Rendering.CacheType.CACHE_TYPE_FULL_LOAD -> CacheType.FullLoad
                Rendering.CacheType.CACHE_TYPE_PARTIAL_LOAD -> CacheType.PartialLoad
                Rendering.CacheType.CACHE_TYPE_STREAM_LOAD -> CacheType.StreamLoad
                Rendering.CacheType.CACHE_TYPE_INVALID -> { Logger.error(CacheTypeMessage(renderingCacheType, 1)); null }
                Rendering.CacheType.UNRECOGNIZED -> { Logger.error(CacheTypeMessage(renderingCacheType, 1)); null }
                null -> null
                else -> { Logger.warn(CacheTypeMessage(renderingCacheType, 0)); null }
            }
            // Any cache type that was not mapped defaults to FullLoad.
            if (cacheType == null) cacheType = CacheType.FullLoad
            // Sorting happens on a mutable copy, so the message's own list is left as it is.
            val phaseList = rendering.phasesList.toMutableList()
            if (phaseList.size > 1) {
                phaseList.sortWith(SortingComparator(16))
            }
            for (phase in phaseList) {
                // Null phases and all-default phases are skipped, and nothing is recorded for
                // them.
                if (phase == null || phase == Rendering.Phase.getDefaultInstance()) continue
                val sequence = phase.sequence
                val ads = mutableListOf<ItemCollector>()
                val controls = mutableListOf<ItemCollector>()
                val methods = mutableListOf<MethodParams>()
                val events = HashMap<String, MutableMap<EventType, MutableList<Any?>>>()
                val phaseCustomParams = HashMap<String, Any?>()
                val animations = EnumMap<TransitionEvent, Any>(TransitionEvent::class.java)
                val stateGroups = mutableListOf<Any>()
                val phaseBackground = RenderingMapper.toBackground(phase.background)
                // The animations are copied into an EnumMap keyed by TransitionEvent, so each
                // transition event holds at most one entry.
                ParamUtils.putAll(animations, RenderingMapper.toAnimations(phase.animationsList).toMutableMap())
                val groups = phase.stateGroupsList.toMutableList()
                stateGroups.clear()
                stateGroups.addAll(groups)
                ParamUtils.putAll(phaseCustomParams, phase.customParamsMap)
                // A phase background colour that does not parse falls back to black, as the
                // watermark colour does.
                val backgroundColor = ParamUtils.parseColor(phase.backgroundColor) ?: Color.BLACK
                phase.adsList.let {
                    for (ad in it) {
                        // An element that fails to map is dropped; the rest of the phase is still
                        // built.
                        val element = RenderingMapper.toAdElementParams(ad, factory) ?: continue
                        ads.add(element)
                    }
                }
                phase.controlsList.let {
                    for (control in it) {
                        val element = RenderingMapper.toAdElementParams(control, factory) ?: continue
                        controls.add(element)
                    }
                }
                phase.eventsList.let {
                    for (event in it) {
                        // Null and all-default events are skipped. Event names that do not map are
                        // logged and skipped, while the other events in the phase are still
                        // processed.
                        val eventParams = if (event != null && event != Rendering.Phase.Event.getDefaultInstance()) {
                            val eventName = event.name
                            val eventType = when (eventName) {
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_IMPRESSION -> EventType.OnImpression
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_BILLABLE_IMPRESSION -> EventType.OnBillableImpression
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK -> EventType.OnClick
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_PROGRESS -> EventType.OnProgress
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_NAVIGATE -> EventType.OnNavigate
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_MUTE -> EventType.OnMute
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_UNMUTE -> EventType.OnUnMute
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_PAUSE -> EventType.OnPause
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_RESUME -> EventType.OnResume
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_SKIP -> EventType.OnSkip
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLOSE -> EventType.OnClose
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_START -> EventType.OnStart
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_FIRST_QUARTILE -> EventType.OnFirstQuartile
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_MIDPOINT -> EventType.OnMidpoint
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_THIRD_QUARTILE -> EventType.OnThirdQuartile
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_COMPLETE -> EventType.OnComplete
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE -> EventType.OnUseCustomClose
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_SCHEDULED -> EventType.OnScheduled
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_EXPAND -> EventType.OnExpand
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_COLLAPSE -> EventType.OnCollapse
                                Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK_RESOLVED -> EventType.OnClickResolved
                                null -> null
                                else -> { Logger.warn(com.unity3d.services.core.webview.b_2(eventName, 3)); null }
                            }
                            if (eventType != null) {
                                // The helper carries the event type, source and tasks as first,
                                // second and third, which the casts below read back.
                                SharedHelper(eventType, event.source, android.support.v4.media.session.b_2.e(event.tasksList))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        if (eventParams == null) continue
                        val tasks = eventParams.third as List<*>
                        // Events with no tasks are not recorded. Tasks are grouped by source and
                        // then by event type and appended, so two OnClick events from source "x"
                        // with 1 and 2 tasks give events["x"][OnClick] with 3 tasks.
                        if (tasks.isNotEmpty()) {
                            val source = eventParams.second as String
                            val bySource = events.getOrPut(source) { EnumMap(EventType::class.java) }
                            val eventType = eventParams.first as EventType
                            val taskList = bySource.getOrPut(eventType) { mutableListOf() }
                            taskList.addAll(tasks)
                        }
                    }
                }
                // Only each method's name is carried over into MethodParams.
                val methodParams = phase.methodsList.map { MethodParams(it.name) }
                if (methodParams.isNotEmpty()) methods.addAll(methodParams)
                // When more than one phase has sequence -1, each later one replaces finalPhase, so
                // only the last in sorted order survives.
                val adPhase = AdPhase(
                    sequence, phaseBackground, backgroundColor, ads, controls, methods, events,
                    phaseCustomParams, animations, stateGroups
                )
                // A phase with sequence -1 is kept apart from the ordered phases
                if (phase.sequence == -1) finalPhase = adPhase else adPhases.add(adPhase)
            }
            // The final phase is passed apart from the ordered list, which is why
            // collectPhaseResources reads it first.
            val cacheParams = CacheParams(
                cacheType, adPhases, viewabilityParams, value, finalPhase, orientation, background, watermark,
                customParams
            )
            // The result depends on paramsProvider: with no processor, a fully parsed
            // configuration still yields an empty map.
            return buildCacheParamsMap(cacheParams)
        } catch (_: Exception) {
            return emptyMap()
        }
    }
}
