package m10;

/** Mixes two ARGB colours. */
public final class ColorInterpolator {
    private ColorInterpolator() {
    }

    /** from + (to - from) * t per channel; alpha is mixed too when hasAlpha, else kept opaque. */
    public static int interpolate(boolean hasAlpha, int from, float t, int to) {
        int a = hasAlpha ? mix(from >>> 24, to >>> 24, t) : 0xFF;
        int r = mix((from >> 16) & 0xFF, (to >> 16) & 0xFF, t);
        int g = mix((from >> 8) & 0xFF, (to >> 8) & 0xFF, t);
        int b = mix(from & 0xFF, to & 0xFF, t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }
}
