package Ga;

import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar;

/** Deferred view update posted by the native full-screen screens; kind selects the update. */
public final class ViewTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            // The top bar starts counting down: the progress takes the place of the hidden skip view.
            NativeAppOpenTopBar bar = (NativeAppOpenTopBar) target;
            bar.countingDown = true;
            bar.progressBar.setIndeterminate(false);
        }
    }
}
