package tinkproto;

/** How a key's output is prefixed, by proto number. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4);

    public final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }

    public static OutputPrefixType forNumber(int number) {
        for (OutputPrefixType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return UNKNOWN_PREFIX;
    }
}
