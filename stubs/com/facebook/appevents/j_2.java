// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/** Pending app events per app id, with the scheduled flush; without the SDK a flush only drops them. */
public final class j_2 {
    /** The events waiting for one app id. */
    public static final class State {
        public final List<f_2> events = new ArrayList<>();

        public synchronized void a(f_2 event) {
            events.add(event);
        }
    }

    /** Events by app id. */
    public static final class Collection {
        private final Map<b_2, State> states = new HashMap<>();

        public synchronized State d(b_2 appId) {
            return states.get(appId);
        }

        public synchronized int c() {
            int count = 0;
            for (State state : states.values()) {
                count += state.events.size();
            }
            return count;
        }

        synchronized void clear() {
            for (State state : states.values()) {
                state.events.clear();
            }
        }
    }

    public static final Collection a = new Collection();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> c;
    public static final Runnable d = () -> {
        c = null;
        d(p_2.TIMER);
    };

    private j_2() {
    }

    public static void d(p_2 reason) {
        a.clear();
    }
}
