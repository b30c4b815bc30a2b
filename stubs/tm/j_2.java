// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package tm;

/** The output-prefix variant of AES parameters: h Tink, i Crunchy, j no prefix. */
public final class j_2 {
    public static final j_2 h = new j_2("TINK");
    public static final j_2 i = new j_2("CRUNCHY");
    public static final j_2 j = new j_2("NO_PREFIX");

    private final String name;

    private j_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
