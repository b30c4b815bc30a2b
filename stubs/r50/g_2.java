// Stand-in for an obfuscated network I/O class of a bundled SDK (not served here): called members only.
package r50;

/** The source side of a socket connection. */
public class g_2 implements q50.h0_2 {
    public final Object connection;

    public g_2(Object connection) {
        this.connection = connection;
    }
}
