// Stand-in for an obfuscated HTTP library class (not served here): called members only.
package a50;

/** A media type; g is multipart/mixed. */
public final class p0_2 {
    public static final p0_2 g = new p0_2("multipart/mixed");

    public final String value;

    public p0_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
