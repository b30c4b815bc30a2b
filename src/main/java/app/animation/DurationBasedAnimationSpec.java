/*
 * Computes an animation's value at a play time by clamping the time into the duration and turning
 * it into a 0 to 1 fraction. The fraction is then eased and used to interpolate linearly between
 * the start and end values. Velocity is estimated from two samples one millisecond apart. With a
 * 300 ms duration, a 150 ms play time gives fraction 0.5, so a linear easing from 0 to 10 yields
 * 5.
 */
package app.animation;

import kotlin.ranges.RangesKt;

public final class DurationBasedAnimationSpec implements FiniteAnimationSpec {
    public final int durationMillis;
    public final FloatInterpolator easing;
    public final long durationNanos;
    public final long delayNanos;

    public DurationBasedAnimationSpec(int durationMillis, FloatInterpolator easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.durationNanos = 1000000L * durationMillis;
        // Only the constructor sets this, always to zero, so play time is used without an offset.
        this.delayNanos = 0 * 1000000L;
    }

    @Override
    public final float getVelocityAtNanos(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        long playTime = RangesKt.coerceIn(playTimeNanos - this.delayNanos, 0L, this.durationNanos);
        if (playTime < 0L) {
            return 0.0F;
        }
        // At the very start, the caller's initial velocity is returned instead of a sampled one.
        if (playTime == 0L) {
            return startVelocity;
        }
        // The earlier sample may fall below zero for play times under 1 ms, but getValueAtNanos
        // clamps it to zero. Multiplying the 1 ms difference by 1000 scales it to change per
        // second.
        float valueBefore = this.getValueAtNanos(playTime - 1000000L, startValue, endValue, startVelocity);
        float valueAfter = this.getValueAtNanos(playTime, startValue, endValue, startVelocity);
        return (valueAfter - valueBefore) * 1000.0F;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // The duration is fixed at construction; the start, target and velocity arguments do not
        // affect it.
        return this.durationMillis * 1000000L;
    }

    @Override
    public final float getValueAtNanos(long playTimeNanos, float startValue, float endValue, float startVelocity) {
        long playTime = RangesKt.coerceIn(playTimeNanos - this.delayNanos, 0L, this.durationNanos);
        // A zero duration maps straight to fraction 1, which avoids dividing by zero and makes the
        // value jump to endValue.
        float fraction = this.durationMillis == 0 ? 1.0F : (float) playTime / (float) this.durationNanos;
        fraction = coerceIn(fraction, 0.0F, 1.0F);
        float easedFraction = this.easing.interpolate(fraction);
        // linear interpolation between start and end by the eased fraction
        return endValue * easedFraction + (1 - easedFraction) * startValue;
    }

    private static float coerceIn(float input, float betweenA, float betweenB) {
        return input > betweenB ? betweenB : (Math.max(input, betweenA));
    }
}
