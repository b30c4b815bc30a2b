// Stand-in for the ShortPlay (PSSDK) SDK's thread helpers (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs named tasks on a worker thread or on the main thread. */
public final class ThreadUtils {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private ThreadUtils() {}

    /** A task with a name, for logs. */
    public abstract static class IRunnable implements Runnable {
        public final String name;

        public IRunnable(String name) {
            this.name = name;
        }
    }

    public static void runOnWorkThread(IRunnable runnable) {
        WORKER.execute(runnable);
    }

    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUIThread(IRunnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
