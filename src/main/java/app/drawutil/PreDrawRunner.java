/*
 * Runs two DrawTasks on the main thread just before a view is first drawn. The first onPreDraw
 * takes the view out of its AtomicReference, removes this listener and posts both tasks; later
 * calls find null and only return true.
 */
package app.drawutil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.drawtask.DrawTask;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    public final DrawTask firstTask;
    public final DrawTask secondTask;
    public final AtomicReference view;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PreDrawRunner(View view, DrawTask firstTask, DrawTask secondTask) {
        this.view = new AtomicReference(view);
        this.firstTask = firstTask;
        this.secondTask = secondTask;
    }

    @Override
    public boolean onPreDraw() {
        View v = (View) view.getAndSet(null);
        if (v == null) {
            return true;
        }
        ViewTreeObserver vto = v.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);

        handler.post(firstTask);
        // Posting secondTask at the front of the queue makes it run before firstTask, so the order
        // is secondTask and then firstTask.
        handler.postAtFrontOfQueue(secondTask);
        return true;
    }
}
