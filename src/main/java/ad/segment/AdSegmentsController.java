/*
 * Holds the process-wide segment state and chooses which eCPM segment is active. A lazily created
 * singleton keeps the app context, the segment config, the running stats and the current segment.
 * The impression listener feeds the stats and calls selectSegment, which divides revenue by
 * impressions, picks a segment, persists its name under segment_name and notifies segmentListener
 * with the old and new segment. loadSavedSegment restores a segment from the stored name by
 * matching it against the current config.
 */
package ad.segment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.Strings;

import events.PlayerEvents;

import java.util.ArrayList;

import app.lifecycle.AppLogger2;

public final class AdSegmentsController {
    public static final AppLogger2 LOG = new AppLogger2("AdSegmentsController");
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * controller to other threads.
     */
    public static volatile AdSegmentsController instance;

    public Context appContext;
    /**
     * Created with this controller, so the listener and its controller reference each other
     * one-to-one.
     */
    public final AdImpressionListener impressionListener = new AdImpressionListener(this);
    public PlayerEvents segmentListener;
    public SegmentConfig config;
    public SegmentStats stats;

    /**
     * Segment currently in force, or null when none matched; it is passed as the previous value to
     * segmentListener on the next selection.
     */
    public AdSegment currentSegment;

    public static AdSegmentsController getInstance() {
        if (instance == null) {
            synchronized (AdSegmentsController.class) {
                if (instance == null) {
                    instance = new AdSegmentsController();
                }
            }
        }
        return instance;
    }

    /**
     * Matches the saved name to a segment of the current config by exact name. A stored name that
     * no longer exists in the config is removed (putString with null), so later loads return null
     * at the empty-name check.
     */
    public final AdSegment loadSavedSegment() {
        final SharedPreferences prefs = appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
        String name = prefs != null ? prefs.getString("segment_name", null) : null;
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        AdSegment selectedSegment = null;

        for (final AdSegment segment : (ArrayList<AdSegment>) config.segments) {
            if (name.equals(segment.name)) {
                selectedSegment = segment;
                break;
            }
        }

        if (selectedSegment != null) {
            LOG.debug("Found segment, name: " + selectedSegment.name + ", ecpmThreshold: " + selectedSegment.ecpmThreshold);
            currentSegment = selectedSegment;
            return selectedSegment;
        } else {
            LOG.debug("Do not find segment");
            currentSegment = null;

            // No segment selected, clear current segment
            final SharedPreferences savedPrefs = appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = savedPrefs != null ? savedPrefs.edit() : null;
            if (editor != null) {
                editor.putString("segment_name", null);
                editor.apply();
            }

            return null;
        }
    }

    public static void selectSegment(AdSegmentsController controller) {
        // Average revenue per impression; e.g. a revenueSum of 0.05 over 10 impressions gives
        // 0.005.
        final double ecpm = controller.stats.revenueSum / controller.stats.impressionCount;
        AdSegment segmentSelected = null;

        // The first segment whose threshold is strictly below the eCPM wins, so the list order set
        // by the loader's sort decides. With thresholds in order 0.01, 0.003, 0, an eCPM of 0.005
        // picks the 0.003 segment, and an eCPM of exactly 0.01 skips the 0.01 segment.
        for (final AdSegment segment : (ArrayList<AdSegment>) controller.config.segments) {
            if (ecpm > segment.ecpmThreshold) {
                segmentSelected = segment;
                break;
            }
        }

        final AdSegment previousSegment = controller.currentSegment;

        if (segmentSelected != null) {
            LOG.debug(Strings.concat("Found segment, name: ", segmentSelected.name, ", ecpmThreshold: ")
                    .append(segmentSelected.ecpmThreshold).toString());
            controller.currentSegment = segmentSelected;
            // Save current segment to file
            final SharedPreferences prefs = controller.appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                editor.putString("segment_name", segmentSelected.name);
                editor.apply();
            }

            // Stats are saved here only when a segment matched.
            controller.stats.save(controller.appContext);
            // segmentListener must be set before selection, because both branches call it even
            // when the segment is unchanged.
            controller.segmentListener.onSegmentChanged(previousSegment, segmentSelected);
        } else {
            LOG.debug("Do not find segment");
            controller.currentSegment = null;
            // Save current segment to file
            final SharedPreferences prefs = controller.appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                editor.putString("segment_name", null);
                editor.apply();
            }
            controller.segmentListener.onSegmentChanged(previousSegment, null);
        }
    }
}
