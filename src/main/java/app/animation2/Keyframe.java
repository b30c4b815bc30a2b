/*
 * Describes one animation segment: a start and end value, the easing used between them (one
 * interpolator or a separate x/y pair), and the frame where it starts plus an optional end frame.
 * When a composition is attached, the two progress getters turn those frames into fractions of the
 * composition's frame range and cache the results in fields. Keyframes built without a composition
 * always report progress 0 to 1. isStatic tells callers that no easing applies, as with the
 * single-value and shape constructors.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import scene.Composition;
import com.airbnb.lottie.model.content.ShapeData;

public class Keyframe {

    public final Object startValue;
    public Object endValue;

    /**
     * Constructors set either this single interpolator or the x/y pair, and the full constructor
     * can set all three; isStatic looks at all three.
     */
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF pathCp1 = null;
    public PointF pathCp2 = null;
    public final float startFrame;
    /**
     * Null means the keyframe has no end frame of its own, and getEndProgress then reports 1.
     */
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks a progress value that hasn't been computed yet; each getter fills its
     * field on the first call and returns the cached value afterwards.
     */
    public float endProgress = Float.MIN_VALUE;
    public float startProgress = Float.MIN_VALUE;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public final Composition composition;

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves endFrame null, so getEndProgress returns 1 for this keyframe unless endFrame is
     * assigned later.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value for the whole timeline; with no composition the getters return 0 and 1, and
     * with no interpolator isStatic is true.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Works like the single-value constructor but keeps distinct start and end shapes; it is still
     * static because no interpolator is set.
     */
    public Keyframe(ShapeData startValue, ShapeData endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Adds this keyframe's length, as a share of the composition span, to the start progress:
     * composition 0 to 60, startFrame 15 and endFrame 30 give 0.25 + 15/60 = 0.5.
     */
    public final float getEndProgress() {
        if (composition == null) return 1f;
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startToEndFrame = endFrame - startFrame;
                // If the composition's end and start frames are equal, this float division gives
                // infinity or NaN rather than throwing.
                double startToEndProgress = (double) startToEndFrame / (composition.endFrame - composition.startFrame);
                endProgress = (float) (getStartProgress() + startToEndProgress);
            }
        }
        return endProgress;
    }

    /**
     * Measures the offset from the composition's first frame as a share of its span: startFrame 15
     * in a 0 to 60 composition gives 15/60 = 0.25.
     */
    public final float getStartProgress() {
        if (composition == null) return 0f;
        if (startProgress == Float.MIN_VALUE) {
            float startFrame = (this.startFrame - composition.startFrame);
            float startFrameToEndFrame = (composition.endFrame - composition.startFrame);
            startProgress = startFrame / startFrameToEndFrame;
        }
        return startProgress;
    }

    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
