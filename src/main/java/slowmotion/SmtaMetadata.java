/*
 * Metadata pairing a capture frame rate with an SVC temporal layer count. Both fields are used for
 * comparing, hashing and printing.
 */
package slowmotion;

import app.core.LogFormatter;

import metadata.Metadata;

public final class SmtaMetadata implements Metadata {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The float rate is compared with ==, so 0.0f and -0.0f count as equal.
        return obj != null && SmtaMetadata.class == obj.getClass() && this.captureFrameRate == ((SmtaMetadata) obj).captureFrameRate && this.svcTemporalLayerCount == ((SmtaMetadata) obj).svcTemporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // The layer count is added to a value combined from the frame rate with seeds 527 and 31.
        return LogFormatter.combine(this.captureFrameRate, 527, 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
