package tasks;

import java.util.ArrayList;
import java.util.List;

/** Work waiting for the interstitial on screen to close. */
public class InterstitialQueue {
    public final List<InterstitialTask> tasks = new ArrayList<>();

    /** Runs the queued work in order, and empties the queue. */
    public void runAll() {
        List<InterstitialTask> pending = new ArrayList<>(tasks);
        tasks.clear();
        for (InterstitialTask task : pending) {
            if (task.runnable != null) {
                task.runnable.run();
            }
        }
    }
}
