package dl;

// Interpolation helpers.
public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }

    public static float lerp(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }
}
