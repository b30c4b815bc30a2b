/*
 * Contract for animations of fixed length that can be sampled by play time. Implementers supply
 * value, velocity and duration. The defaults derive the end velocity and wrap this spec in a k1_2.
 */
package app.animation;

import app.animation.h1_2;
import app.animation.j_2;
import app.animation.k1_2;

import app.util.p0_2;

public interface FiniteAnimationSpec extends j_2 {
    @Override
    default h1_2 a(p0_2 storage) {
        return new k1_2(this);
    }

    /**
     * The end velocity is the velocity sampled at exactly the computed duration.
     */
    default float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return getVelocityAtNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    float getVelocityAtNanos(long playTimeNanos, float startValue, float endValue, float startVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueAtNanos(long playTimeNanos, float startValue, float endValue, float startVelocity);
}
