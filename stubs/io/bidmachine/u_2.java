// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.Map;

/** Hands the parameters collected for a request to its listener (e); c is the event they are for. */
public final class u_2 {
    /** Receives the collected parameters. */
    public interface Listener {
        void onCollected(Map<?, ?> params);
    }

    public final Listener e;
    public TrackEventType c;

    public u_2(Listener e) {
        this.e = e;
    }
}
