// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package sz;

import java.io.Closeable;

import db.a_2;
import xa.b_2;

/** Crash SDK helpers. */
public final class j_2 {
    private j_2() {
    }

    /** Closes quietly; null is allowed. */
    public static void g(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Hands the report to the registered report callbacks of its kind; none are registered here. */
    public static void f(a_2 report, Object body, b_2 type) {
    }
}
