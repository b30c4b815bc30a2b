/*
 * Adapts ExpirationHandler's TaskScheduler to BidTokenTaskManager by forwarding cancel and
 * schedule calls.
 */
package io.bidmachine;

import app.scheduling.ScheduledTask;

import java.util.concurrent.TimeUnit;

public final class BidTokenTaskScheduler implements ExpirationHandler.TaskScheduler {
    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void cancelTask(ScheduledTask task) {
        BidTokenTaskManager.cancel(task);
    }

    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void scheduleTask(ScheduledTask task, long j) {
        // The delay j is passed on as milliseconds.
        BidTokenTaskManager.schedule(task, j, TimeUnit.MILLISECONDS);
    }
}
