// Stand-in for the ANR report handler of the Facebook SDK instrumentation (not served here): called members only.
package anr;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnrHandler {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private AnrHandler() {
    }

    // Sends the ANR reports saved on earlier runs. None are saved here, so there is nothing to send.
    public static void sendReports() {
    }
}
