// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package ou;

/** The SDK's session state; c(value) sets its current session (null clears it). */
public final class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private volatile Object session;

    private g_2() {
    }

    public static g_2 a() {
        return INSTANCE;
    }

    public void c(Object value) {
        session = value;
    }
}
