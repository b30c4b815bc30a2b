// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package zm;

/** The hash of HMAC parameters: b SHA1, c SHA224, d SHA256, e SHA384, f SHA512. */
public final class j_2 {
    public static final j_2 b = new j_2("SHA1");
    public static final j_2 c = new j_2("SHA224");
    public static final j_2 d = new j_2("SHA256");
    public static final j_2 e = new j_2("SHA384");
    public static final j_2 f = new j_2("SHA512");

    private final String name;

    private j_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
