package tracking;

import android.util.Log;

import java.util.ArrayList;

/**
 * Follows the activities' lifecycle: the name and time of the last activity at each step, the
 * activities created and destroyed, how many are resumed, and how the app last came to the front
 * (lastState, at lastStateTime).
 */
public final class ScreenTracker {
    public static volatile boolean inForeground;
    public static volatile boolean hasSavedState;
    public static volatile boolean firstLaunch = true;
    public static volatile int lastState;
    public static volatile long lastStateTime;

    public String createdName;
    public long createdTime;
    public String startedName;
    public long startedTime;
    public String resumedName;
    public long resumedTime;
    public String pausedName;
    public long pausedTime;
    public long pausedUptime;
    public String stoppedName;
    public long stoppedTime;
    public int resumeCount;
    public boolean isResumed;
    public final ArrayList<String> createdNames = new ArrayList<>();
    public final ArrayList<Long> createdTimes = new ArrayList<>();
    public final ArrayList<String> destroyedNames = new ArrayList<>();
    public final ArrayList<Long> destroyedTimes = new ArrayList<>();

    /** Logs one lifecycle step of the named activity at the given time. */
    public static void logEvent(ScreenTracker tracker, String name, long time, String event) {
        Log.d("ScreenTracker", event + ": " + name + " at " + time + ", resumed=" + tracker.resumeCount);
    }
}
