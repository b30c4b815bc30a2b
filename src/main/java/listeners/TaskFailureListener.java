package listeners;

import com.google.android.gms.tasks.OnFailureListener;

import app.lifecycle.AppLogger2;

/** Failure of a background task; kind 21 is the in-app update request, whose failure is only logged. */
public final class TaskFailureListener implements OnFailureListener {
    public static final AppLogger2 LOG = new AppLogger2("TaskFailureListener");

    public final Object callback;
    public final int kind;

    public TaskFailureListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        LOG.error("==> task failed, kind: " + kind, e);
    }
}
