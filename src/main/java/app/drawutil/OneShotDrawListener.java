/*
 * Runs a DrawTask once, on the main thread, after a view is first drawn. The view sits in an
 * AtomicReference that the first onDraw clears, so later calls return early. That first call
 * registers a GlobalLayoutRemover to unhook this listener on the next layout and posts the task at
 * the front of the main queue.
 */
package app.drawutil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.drawtask.DrawTask;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawTask action;
    public final AtomicReference view;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public OneShotDrawListener(View view, DrawTask action) {
        this.view = new AtomicReference(view);
        this.action = action;
    }

    @Override
    public void onDraw() {
        View v = (View) view.getAndSet(null);
        if (v == null) {
            return;
        }
        ViewTreeObserver vto = v.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new GlobalLayoutRemover(this, v));
        handler.postAtFrontOfQueue(action);
    }
}
