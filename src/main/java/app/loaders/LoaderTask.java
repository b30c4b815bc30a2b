package app.loaders;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * The drawable callback a painter attaches to its drawable: scheduled frames run on the main
 * thread at their time and are removed when unscheduled. owner is the painter; kind 1 is the only
 * kind built.
 */
public class LoaderTask implements Drawable.Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Object owner;
    public final int kind;

    public LoaderTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The painter reads the drawable's state on its next draw.
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        MAIN.postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        MAIN.removeCallbacks(what);
    }

}
