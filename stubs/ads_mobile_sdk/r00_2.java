// Stand-in for the Google Mobile Ads SDK (next-gen) internal touch handler (not served here): called members only.
package ads_mobile_sdk;

import android.view.MotionEvent;
import android.view.View;

public final class r00_2 {
    private r00_2() {
    }

    /** The stand-in handles no touches. */
    public static boolean a(lv2 target, View view, MotionEvent event) {
        return false;
    }
}
