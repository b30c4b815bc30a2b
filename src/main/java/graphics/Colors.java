package graphics;

// Colours packed in a long with the sRGB ARGB value in the high 32 bits.
public final class Colors {
    private Colors() {
    }

    // The colour with the given alpha (0..1).
    public static long withAlpha(long color, float alpha) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        int result = (a << 24) | (argb & 0x00FFFFFF);
        return ((long) result) << 32;
    }
}
