package mac;

/**
 * The hash function of an HMAC.
 */
public enum HmacHashType {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
