/*
 * Builds a SegmentConfig from the remote config object ads/EcpmSegments. It validates mode, then
 * mediation, then the segments array, returning the empty, invalid SegmentConfig(0) at the first
 * problem, so callers get a config rather than null. It then parses each segment entry, sorts the
 * entries with SortComparator(6) and copies them into the config's list.
 */
package ad.segment;

import android.text.TextUtils;

import config.ConfigArray;
import config.ConfigObject;
import config.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lifecycle.AppLogger2;

import sorting.SortComparator;

public abstract class SegmentConfigLoader {
    public static final AppLogger2 LOG = new AppLogger2("AdSegmentsRemoteConfigHelper");

    public static SegmentConfig loadConfig() {
        final RemoteConfig remoteConfig = RemoteConfig.getInstance();
        ConfigObject segmentConfig = remoteConfig.getObject("ads", "EcpmSegments");

        if (segmentConfig == null) {
            LOG.debug("No ads_EcpmSegments configured");
            return new SegmentConfig(0);
        }

        // The mode is matched case-insensitively but stored as the lowercase literal, because the
        // impression listener compares it with equals; "COUNT" thus becomes "count".
        String mode = segmentConfig.getString("mode", null);
        // Only the threshold for the chosen mode is read; the other one stays 0.
        int countThreshold = 0;
        long durationThreshold = 0;

        if ("count".equalsIgnoreCase(mode)) {
            mode = "count";
            countThreshold = segmentConfig.reader.readInt(segmentConfig.json, "count_value", 1);
        } else if ("duration".equalsIgnoreCase(mode)) {
            mode = "duration";
            durationThreshold = segmentConfig.getDuration(86400000L, "duration_value");
        } else {
            // unsupported mode
            final String message = "Error config format, unexpected mode: " + mode;
            LOG.error(message, null);
            return new SegmentConfig(0);
        }

        final String mediation = segmentConfig.getString("mediation", null);
        // An empty mediation rejects the whole config, whatever the segments contain.
        if (TextUtils.isEmpty(mediation)) {
            // bad mediation
            final String message = "Error config format, unexpected mediation: " + mediation;
            LOG.error(message, null);
            return new SegmentConfig(0);
        }

        final ConfigArray segmentArray = segmentConfig.getArray("segments");
        // A missing or empty segments array also yields the invalid config, since isValid requires
        // at least one segment.
        if (segmentArray == null || segmentArray.array.length() <= 0) {
            // no segments found
            final String message = "Error config format, unexpected segments: " + segmentArray;
            LOG.error(message, null);
            return new SegmentConfig(0);
        }

        final SegmentConfig config = new SegmentConfig(countThreshold, mode, mediation, durationThreshold);

        final List<AdSegment> segments = new ArrayList<>();

        // Entries are not filtered: every index becomes one AdSegment, including one whose name is
        // null.
        for (int i = 0, count = segmentArray.array.length(); i < count; i++) {
            final ConfigObject segmentPack = segmentArray.getObject(i);
            final String name = segmentPack.getString("name", null);
            final double ecpmThreshold = segmentPack.reader.readDouble(segmentPack.json, "ecpm");

            final String interstitialAdUnit = segmentPack.getString("interstitial", null);
            final String rewardedAdUnit = segmentPack.getString("rewarded", null);
            final String nativeAdUnit = segmentPack.getString("native", null);
            final String bannerAdUnit = segmentPack.getString("banner", null);
            final String appOpenAdUnit = segmentPack.getString("app_open", null);
            final String appOpenAdmobFallbackAdUnit = segmentPack.getString("app_open_admob_fallback", null);
            final boolean appOpenAdmobAlwaysFallback = segmentPack.getBoolean("app_open_admob_always_fallback", false);
            // Load rewarded interstitial ad unit configuration
            final String rewardedInterstitialAdUnit = segmentPack.getString("rewarded_interstitial", null);

            AdSegment segment = new AdSegment(
                    name,
                    ecpmThreshold,
                    interstitialAdUnit,
                    nativeAdUnit,
                    bannerAdUnit,
                    appOpenAdUnit,
                    appOpenAdmobFallbackAdUnit,
                    appOpenAdmobAlwaysFallback);

            segments.add(segment);
        }

        // The order set here is the order selectSegment scans, and it takes the first segment
        // whose threshold lies below the eCPM, so this comparator determines which segment wins.
        Collections.sort(segments, new SortComparator(6));

        // Update segment config
        final ArrayList<AdSegment> configSegments = (ArrayList<AdSegment>) config.segments;
        configSegments.clear();
        configSegments.addAll(segments);

        return config;
    }
}
