// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package en;

/** The output-prefix variant of ECDSA parameters: h Tink, i Crunchy, j legacy, k no prefix. */
public final class b_2 {
    public static final b_2 h = new b_2("TINK");
    public static final b_2 i = new b_2("CRUNCHY");
    public static final b_2 j = new b_2("LEGACY");
    public static final b_2 k = new b_2("NO_PREFIX");

    private final String name;

    private b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
