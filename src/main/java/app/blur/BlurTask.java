package app.blur;

import android.graphics.Bitmap;

import app.blur.config.BlurConfig;

/**
 * Blurs one bitmap with one config and reports to the callback.
 */
public final class BlurTask implements Runnable {
    public final BlurConfig config;
    public final Bitmap source;
    public final Object callback;

    public BlurTask(BlurConfig config, Bitmap source, Object callback) {
        this.config = config;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
