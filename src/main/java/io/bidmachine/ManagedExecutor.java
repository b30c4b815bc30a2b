/*
 * A ThreadPoolExecutor usable in try-with-resources. close() stops new submissions, lets queued
 * tasks finish and blocks the caller until the pool terminates. If the waiting thread is
 * interrupted, close switches to shutdownNow but keeps waiting, and it re-raises the interrupt on
 * return. The kind field selects between two close branches that run the same steps.
 */
package io.bidmachine;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ManagedExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public static volatile ManagedExecutor instance;
    public final int kind;

    /**
     * The first five arguments go straight to ThreadPoolExecutor, and i3 only selects the close
     * branch.
     */
    public ManagedExecutor(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue blockingQueue, int i3) {
        super(i, i2, j, timeUnit, blockingQueue);
        this.kind = i3;
    }

    // Shuts down and waits for termination, restoring the interrupt flag if interrupted meanwhile.
    @Override // java.lang.AutoCloseable
    public final void close() {
        switch (this.kind) {
            case 0:
                // Returns at once when the pool has already terminated, so a second close does
                // nothing.
                if ((Object) this == ForkJoinPool.commonPool() || isTerminated()) {
                    return;
                }
                shutdown();
                boolean terminated = false;
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits one day at a time. The loop exits only once termination is
                        // confirmed, so close blocks for as long as any task keeps running.
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // On the first interrupt, shutdownNow interrupts running workers and drops
                        // queued tasks. Later interrupts are swallowed and the waiting continues.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Re-asserting the flag lets the caller see the interrupt that was consumed
                    // while waiting.
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            default:
                // Same sequence as kind 0, with its own local flags.
                if ((Object) this == ForkJoinPool.commonPool() || isTerminated()) {
                    return;
                }
                shutdown();
                boolean terminatedDefault = false;
                boolean interruptedDefault = false;
                while (!terminatedDefault) {
                    try {
                        terminatedDefault = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused2) {
                        if (!interruptedDefault) {
                            shutdownNow();
                            interruptedDefault = true;
                        }
                    }
                }
                if (interruptedDefault) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
        }
    }
}
