// Stand-in for an obfuscated Compose UI pointer-input class (not served under this name): called members only.
package u1;

import android.view.MotionEvent;
import java.util.List;

/** A pointer event: a its changes, b the platform event behind it (null for a synthetic one). */
public class f_2 {
    /** The platform event behind a pointer event; b stops movement consumption. */
    public static class Internal {
        public final MotionEvent motionEvent;
        public boolean b;

        public Internal(MotionEvent motionEvent) {
            this.motionEvent = motionEvent;
        }
    }

    public final List<k_2> a;
    public final Internal b;

    public f_2(List<k_2> changes, Internal internal) {
        this.a = changes;
        this.b = internal;
    }
}
