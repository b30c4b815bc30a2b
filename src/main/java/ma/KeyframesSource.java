package ma;

import app.animation2.Keyframe;

/**
 * A source of an animation's keyframes: whether it has any, the current keyframe, whether the value
 * is idle or worth caching at a progress, and the progress range it covers.
 */
public interface KeyframesSource {
    boolean isEmpty();

    Keyframe createDecoderFactory();

    boolean isIdleAt(float progress);

    boolean shouldPrefetch(float progress);

    float getDefaultValue();

    float getDefaultScale();
}
