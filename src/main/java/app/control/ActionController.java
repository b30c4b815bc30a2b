package app.control;

import android.content.Context;

/** Runs the action set for the app from a dialog button; nothing runs while none is set. */
public final class ActionController {
    private static ActionController instance;

    public final Context context;
    private Runnable action;

    private ActionController(Context context) {
        this.context = context;
    }

    public static synchronized ActionController getInstance(Context context) {
        if (instance == null) {
            instance = new ActionController(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void setAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        Runnable current;
        synchronized (this) {
            current = action;
        }
        if (current != null) {
            current.run();
        }
    }
}
