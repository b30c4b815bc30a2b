// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.util.Log;
import errors.TrackingError;
import java.util.List;
import tracking.EventContext;

/** Event tracking: reports an event against its tracking URLs. */
public final class f2_2 {
    public f2_2() {
    }

    /** Reports action for each of urls; this stand-in sends nothing and logs the event. */
    public static void e(List urls, EventContext eventContext, int action, TrackingError error) {
        Log.d("BidMachine", "track action " + action + " for " + (urls == null ? 0 : urls.size()) + " urls, error: " + error);
    }
}
