package enumutil;

/** 1-based ordinals of enum values for when-tables (0 for null). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** A change type is already its own 1-based position. */
    public static int ordinalOf(int value) {
        return value;
    }

    public static int ordinalOf(Enum<?> value) {
        return value == null ? 0 : value.ordinal() + 1;
    }
}
