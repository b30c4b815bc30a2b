// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.mediakit.downloader;

/** Runs the callback it wraps once initialization has finished; kind 3 is the SDK start. */
public final class InitCallback implements Runnable {
    public final Object callback;
    public final long interval;
    public final int kind;

    public InitCallback(Object callback, long interval, int kind) {
        this.callback = callback;
        this.interval = interval;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.callback instanceof Runnable) {
            ((Runnable) this.callback).run();
        }
    }
}
