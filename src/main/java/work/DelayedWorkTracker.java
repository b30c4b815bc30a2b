/*
 * Holds the TagFilter, clock and work configuration it is built with, plus a map of pending work
 * that starts empty. Its log tag comes from WorkLogger.makeTag.
 */
package work;

import java.util.HashMap;

import clock.Clock;

import workcore.WorkConfiguration;
import workcore.WorkLogger;

public final class DelayedWorkTracker {
    public static final String tag = WorkLogger.makeTag("DelayedWorkTracker");
    public final TagFilter scheduler;
    public final Clock clock;
    public final WorkConfiguration workExecutor;
    public final HashMap pendingWork;

    public DelayedWorkTracker(TagFilter tagFilter, Clock clock, WorkConfiguration workConfiguration) {
        this.scheduler = tagFilter;
        this.clock = clock;
        this.workExecutor = workConfiguration;
        this.pendingWork = new HashMap();
    }
}
