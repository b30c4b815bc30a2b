package timedcontext;

import android.content.Context;

import uptime.UptimeSource;
import walltime.WallTimeSource;

/**
 * A context with the clocks its work is timed by; kind 26 is the transport's creation context.
 */
public final class TimedContext {
    public final Context context;
    public final WallTimeSource wallTimeSource;
    public final UptimeSource uptimeSource;
    public final int kind;

    public TimedContext(Context context, WallTimeSource wallTimeSource, UptimeSource uptimeSource, int kind) {
        this.context = context;
        this.wallTimeSource = wallTimeSource;
        this.uptimeSource = uptimeSource;
        this.kind = kind;
    }
}
