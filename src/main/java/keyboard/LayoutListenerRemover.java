package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Takes the keyboard layout listener off the activity's window root.
 */
public final class LayoutListenerRemover implements Runnable {
    public final Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutListenerRemover(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        View root = activity.findViewById(android.R.id.content).getRootView();
        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
