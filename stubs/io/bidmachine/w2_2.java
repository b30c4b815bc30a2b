// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import bridge.NetworkAdBuilder;
import java.util.ArrayList;

/** Registers ad networks once init has answered; tasks given before that wait for it. */
public final class w2_2 {
    public Context a;
    public NetworkAdBuilder c;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean answered;
    private boolean started;

    /** Runs task on the main thread once init has answered. */
    public void a(Runnable task) {
        synchronized (waiting) {
            if (!answered) {
                waiting.add(task);
                return;
            }
        }
        handler.post(task);
    }

    /** Init has answered: the waiting tasks run. */
    public void b() {
        ArrayList<Runnable> tasks;
        synchronized (waiting) {
            answered = true;
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable task : tasks) {
            handler.post(task);
        }
    }

    /** Starts registration; a second call does nothing. */
    public void c() {
        started = true;
    }

    public static void a(w2_2 self) {
        self.b();
    }
}
