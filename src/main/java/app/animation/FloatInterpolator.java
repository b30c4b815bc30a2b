/*
 * Maps a linear progress fraction to an eased one, in a 0 to 1 range.
 */
package app.animation;

public interface FloatInterpolator {
    float interpolate(float input);
}
