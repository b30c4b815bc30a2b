package constraints;

import android.content.Context;

/** The trackers of work constraints (battery, storage, network) of an app context. */
public final class ConstraintTrackers {
    public final Context context;
    public final Object taskExecutor;

    public ConstraintTrackers(Context context, Object taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
