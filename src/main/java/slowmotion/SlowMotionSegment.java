/*
 * Immutable time range in milliseconds with a speed divisor. Construction requires the start to be
 * before the end. equals, hashCode and toString all use the three fields.
 */
package slowmotion;

import java.util.Locale;
import java.util.Objects;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SlowMotionSegment {
    /**
     * SlowMotionData reads this to check that the next segment does not start before this one
     * ends.
     */
    public final long endTimeMs;
    public final long startTimeMs;
    public final int speedDivisor;

    public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // The test is strict: a zero-length segment such as 100 to 100 throws
        // IllegalArgumentException. speedDivisor is not checked here.
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SlowMotionSegment.class == obj.getClass()) {
            SlowMotionSegment slowMotionSegment = (SlowMotionSegment) obj;
            if (this.startTimeMs == slowMotionSegment.startTimeMs && this.endTimeMs == slowMotionSegment.endTimeMs && this.speedDivisor == slowMotionSegment.speedDivisor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the same three fields that equals compares, so equal segments hash
        // equally.
        Object[] objArr = new Object[3];
        objArr[0] = Long.valueOf(this.startTimeMs);
        objArr[1] = Long.valueOf(this.endTimeMs);
        objArr[2] = Integer.valueOf(this.speedDivisor);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        int sdkInt = Util.SDK_INT;
        Locale locale = Locale.US;
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
    }
}
