// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package zm;

/** The output-prefix variant of HMAC parameters. */
public final class k_2 {
    public static final k_2 a = new k_2("TINK");
    public static final k_2 b = new k_2("CRUNCHY");
    public static final k_2 c = new k_2("LEGACY");
    public static final k_2 d = new k_2("NO_PREFIX");

    private final String name;

    private k_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
