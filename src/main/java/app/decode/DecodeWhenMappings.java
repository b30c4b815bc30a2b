package app.decode;

/** The when-table of the scale mode by ordinal: FILL (0) maps to 1, FIT (1) maps to 2. */
public final class DecodeWhenMappings {
    public static final int[] $EnumSwitchMapping$0 = {1, 2};

    private DecodeWhenMappings() {
    }
}
