// Stand-in for the APM crash monitor's upload state (the monitor SDK is not served here): called members only.
package monitoring;

import cybevan.StartupTask;

/**
 * The monitor's periodic upload: current is the step that flushes and reschedules itself while
 * delay is positive. Without the monitor's store there is nothing to upload, so flush sends nothing.
 */
public final class CrashState {
    public static final StartupTask current = new StartupTask(1);
    public static volatile int delay;
    private static volatile boolean ready;

    private CrashState() {
    }

    public static void init() {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void flush() {
    }
}
