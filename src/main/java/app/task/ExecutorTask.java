/*
 * Runnable that defers one of four static calls on a target object, chosen by the kind code fixed
 * at construction.
 */
package app.task;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j_2;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final j_2 target;

    public ExecutorTask(j_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        j_2 target = this.target;
        switch (kind) {
            case 0:
                AnalyticsClient.a(target);
                return;
            case 1:
                j_2.c(target);
                return;
            case 2:
                j_2.a(target);
                return;
            // Kind 3 and any value outside 0 to 2 land here, so an unexpected code still runs a
            // call instead of nothing.
            default:
                j_2.b(target);
                return;
        }
    }
}
