package tinkproto;

/** The hash functions of HMAC keys, by their proto number. */
public enum HashType {
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5);

    public final int number;

    HashType(int number) {
        this.number = number;
    }

    public static HashType forNumber(int number) {
        for (HashType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return UNKNOWN_HASH;
    }
}
