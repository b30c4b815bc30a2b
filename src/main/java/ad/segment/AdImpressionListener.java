/*
 * Turns each interstitial revenue callback into running totals that decide when an eCPM segment
 * gets picked. For every interstitial impression it checks the controller's config and records the
 * first-impression time. It then adds the revenue and bumps the count, writing each value into the
 * "ad_segment_config" preferences. Finally it compares the count or the elapsed time against the
 * configured threshold and calls AdSegmentsController.selectSegment once that threshold is met.
 * All state lives in the controller's stats and config, which this listener only mutates.
 */
package ad.segment;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads4.AdsListener;

import adtype.AdTypes;

import app.core.LogFormatter;

import logutil.LogUtils;

import app.revenue.AdRevenueData;

public final class AdImpressionListener implements AdsListener {

    /**
     * Shared controller whose config, stats and appContext every interstitial callback
     * dereferences, so all three must be set before the first such callback arrives.
     */
    public final AdSegmentsController controller;

    public AdImpressionListener(final AdSegmentsController adSegmentsController) {
        this.controller = adSegmentsController;
    }

    @Override
    public final void onAdRevenue(AdRevenueData adData) {
        final int adType = adData.adType;
        // Only handle INTERSTITIAL impressions
        if (AdTypes.typeIndex(adType) == 1) {
            AdSegmentsController controller = this.controller;
            final boolean isConfigInvalid = !controller.config.isValid();
            if (isConfigInvalid) {
                // Do not proceed when segment config is invalid
                return;
            }

            // A beginTime of zero or less means no interstitial has been counted yet. The first
            // one stamps the current time and persists it under interstitial_begin_time, so
            // duration mode measures from that impression.
            long beginTime = controller.stats.beginTime;
            if (beginTime <= 0) {
                beginTime = System.currentTimeMillis();
                controller.stats.beginTime = beginTime;
                final SharedPreferences beginPrefs = controller.appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                final SharedPreferences.Editor beginEditor = beginPrefs != null ? beginPrefs.edit() : null;
                if (beginEditor != null) {
                    beginEditor.putLong("interstitial_begin_time", beginTime);
                    beginEditor.apply();
                }
            }

            // Revenue is stored as a string because SharedPreferences has no double setter; e.g. a
            // sum of 0.5 plus 0.25 is written as "0.75".
            double totalRevenue = controller.stats.revenueSum;
            // Accumulate impression revenue
            totalRevenue += adData.revenue;
            controller.stats.revenueSum = totalRevenue;
            final SharedPreferences revenuePrefs = controller.appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor revenueEditor = revenuePrefs != null ? revenuePrefs.edit() : null;
            if (revenueEditor != null) {
                revenueEditor.putString("interstitial_revenue_sum", String.valueOf(totalRevenue));
                revenueEditor.apply();
            }

            // The count is incremented before the threshold checks, so the impression just
            // received counts toward the threshold and selectSegment never sees a count of zero
            // from this path.
            int impressionCount = controller.stats.impressionCount;
            // Accumulate impression count
            impressionCount++;
            controller.stats.impressionCount = impressionCount;
            final SharedPreferences countPrefs = controller.appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor countEditor = countPrefs != null ? countPrefs.edit() : null;
            if (countEditor != null) {
                countEditor.putInt("interstitial_impression_count", impressionCount);
                countEditor.apply();
            }

            // Check if meeting the criteria
            if ("count".equals((String) controller.config.mode)) {
                // With countThreshold 3, the third interstitial (count 3) triggers selection, and
                // every later one re-runs it because the count keeps growing past the threshold.
                final boolean isCountMeetsRequirement = impressionCount >= controller.config.countThreshold;
                if (isCountMeetsRequirement) {
                    // Selecting a segment because isCountMeetsRequirement equals true
                    AdSegmentsController.selectSegment(controller);
                } else {
                    LogUtils.logWithInt(LogFormatter.formatInt(impressionCount,
                            "Impression count does NOT meet requirement, count: ", ", threshold: "),
                            controller.config.countThreshold, AdSegmentsController.LOG);
                }
            } else if ("duration".equals((String) controller.config.mode)) {
                // Elapsed milliseconds since the first counted interstitial; once this reaches
                // durationThreshold, every further interstitial re-runs selection.
                long duration = System.currentTimeMillis() - beginTime;
                if (duration >= controller.config.durationThreshold) {
                    // Selecting a segment because isDurationMeetsRequirement equals true
                    AdSegmentsController.selectSegment(controller);
                } else {
                    AdTypes.logWithLong(LogFormatter.formatLong(duration,
                            "Duration does NOT meet requirement, duration: ", ", threshold: "),
                            controller.config.durationThreshold, AdSegmentsController.LOG);
                }
            } else {
                LogUtils.logWithString(new StringBuilder("Unknown adSegmentMode: "),
                        (String) controller.config.mode, AdSegmentsController.LOG);
            }
        }
    }
}
