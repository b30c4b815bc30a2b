// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package xa;

import android.content.Context;

/** The crash SDK's state: a is the application context it was started with (null before). */
public final class f_2 {
    public static volatile Context a;

    private f_2() {
    }
}
