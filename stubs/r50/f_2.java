// Stand-in for an obfuscated network I/O class of a bundled SDK (not served here): called members only.
package r50;

/** The sink side of a socket connection. */
public class f_2 implements q50.f0_2 {
    public final Object connection;

    public f_2(Object connection) {
        this.connection = connection;
    }
}
