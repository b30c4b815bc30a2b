package geometry;

// Sizes packed in a long: width float bits in the high half, height in the low half.
public final class SizeOps {
    private SizeOps() {
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
