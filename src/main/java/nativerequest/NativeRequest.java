package nativerequest;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** A native ad request: unit id, targeting, formats and the options of the native ad. */
public final class NativeRequest {
    public final String adUnitId;
    public final Set<?> keywords;
    public final String contentUrl;
    public final Map<?, ?> customTargeting;
    public final Bundle networkExtras;
    public final Set<?> categoryExclusions;
    public final Set<?> neighboringContentUrls;
    public final Map<?, ?> extras;
    public final String requestAgent;
    public final List<?> formats;
    public final List<?> customFormatIds;
    public final boolean disableImageDownloading;
    public final MediaRatio mediaRatio;
    public final Object adChoicesPosition;
    public final Object videoConfig;
    public final Object placementId;
    public final boolean customMuteThisAd;
    public final boolean multipleImages;
    public final Object publisherProvidedId;
    public final List<?> adSizes;
    public final boolean manualImpressions;
    public final boolean customClickGesture;

    public NativeRequest(String adUnitId, Set<?> keywords, String contentUrl, Map<?, ?> customTargeting, Bundle networkExtras,
            Set<?> categoryExclusions, Set<?> neighboringContentUrls, Map<?, ?> extras, String requestAgent, List<?> formats,
            List<?> customFormatIds, boolean disableImageDownloading, MediaRatio mediaRatio, Object adChoicesPosition,
            Object videoConfig, Object placementId, boolean customMuteThisAd, boolean multipleImages, Object publisherProvidedId,
            List<?> adSizes, boolean manualImpressions, boolean customClickGesture) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.networkExtras = networkExtras;
        this.categoryExclusions = categoryExclusions;
        this.neighboringContentUrls = neighboringContentUrls;
        this.extras = extras;
        this.requestAgent = requestAgent;
        this.formats = formats;
        this.customFormatIds = customFormatIds;
        this.disableImageDownloading = disableImageDownloading;
        this.mediaRatio = mediaRatio;
        this.adChoicesPosition = adChoicesPosition;
        this.videoConfig = videoConfig;
        this.placementId = placementId;
        this.customMuteThisAd = customMuteThisAd;
        this.multipleImages = multipleImages;
        this.publisherProvidedId = publisherProvidedId;
        this.adSizes = adSizes;
        this.manualImpressions = manualImpressions;
        this.customClickGesture = customClickGesture;
    }
}
