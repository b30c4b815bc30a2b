package mac;

/**
 * How a MAC tag is prefixed.
 */
public enum HmacVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX
}
