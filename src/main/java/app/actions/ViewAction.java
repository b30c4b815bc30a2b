package app.actions;

import android.app.Activity;

/**
 * A main-thread action on a view. Kind 21 ends the personalization screen once the chosen
 * categories and gender are saved.
 */
public final class ViewAction implements Runnable {
    public final Object target;
    public final int kind;

    public ViewAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21 && target instanceof Activity) {
            Activity activity = (Activity) target;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
