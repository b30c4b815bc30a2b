// Stand-in for an obfuscated crash-catch class of an ad SDK (not served here): called members only.
package xa;

public final class d_2 {
    public static final Object a = new Object();

    private d_2() {
    }
}
