/*
 * Runnable that passes its two flags to PlaybackComponent.updateWakeLock for the holder's owner,
 * which must be a PlaybackComponent. It makes the same call as ActionRunnable kind 0, without
 * clearing any flag.
 */
package app.core2;

import app.playback.PlaybackComponent;
import app.wakelock.WakeLockHolder;

public final class ReleaseTask implements Runnable {

    public final boolean notifyOwner;
    public final WakeLockHolder holder;

    public final boolean forceStop;

    public ReleaseTask(WakeLockHolder holder, boolean forceStop, boolean notifyOwner) {
        this.holder = holder;
        this.forceStop = forceStop;
        this.notifyOwner = notifyOwner;
    }

    @Override
    public void run() {
        // The owner is read when run() executes, not when the task is built.
        PlaybackComponent.updateWakeLock((PlaybackComponent) holder.owner, forceStop, notifyOwner);
    }
}
