package app.enumsupport;

/**
 * Ordinals for switch mappings: constants numbered from 1 map to ordinals from 0.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int constant) {
        return constant - 1;
    }

    public static int ordinal(Enum<?> constant) {
        return constant.ordinal();
    }
}
