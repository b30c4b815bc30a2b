package app.actions;

import app.lifecycle.AppStateManager;

/**
 * A main-thread action run after a delay. Kind 10 follows a language change: it recreates the
 * activity on top so its texts show the new language.
 */
public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            android.app.Activity top = AppStateManager.getInstance().currentActivity;
            if (top != null && !top.isFinishing()) {
                top.recreate();
            }
        }
    }
}
