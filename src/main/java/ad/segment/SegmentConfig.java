/*
 * Carries the parsed eCPM segment settings: the trigger mode, its count or duration threshold, the
 * mediation name and the segment list, which loaders fill in after construction.
 */
package ad.segment;

import android.text.TextUtils;

import java.util.ArrayList;

import v2.m_2;

public final class SegmentConfig {
    public final Object segments;
    public Object mode;
    public int countThreshold;
    public long durationThreshold;
    public Object mediation;

    public SegmentConfig(int variant) {
        switch (variant) {
            case 1:
                {
                    m_2 direction = m_2.Ltr;
                    durationThreshold = 0L;
                    countThreshold = 0;
                    segments = new k1.b_2();
                    return;
                }
            default:
                segments = new ArrayList<>();
                mode = null;
                countThreshold = 0;
                durationThreshold = 0L;
                mediation = null;
                return;
        }
    }

    /**
     * Returns false when mode is null or empty or no segments were added, which is the state
     * SegmentConfig(0) produces; the impression listener skips all counting for such a config.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty((String) mode) && !((ArrayList) segments).isEmpty();
    }

    public SegmentConfig(int countThreshold, String mode, String mediation, long durationThreshold) {
        this.segments = new ArrayList<>();
        this.mode = mode;
        this.countThreshold = countThreshold;
        this.durationThreshold = durationThreshold;
        this.mediation = mediation;
    }
}
