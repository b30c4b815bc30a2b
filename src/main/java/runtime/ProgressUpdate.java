package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets a target's progress: maximum, current and percent. */
public final class ProgressUpdate implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final long maxMs;
    public final long currentMs;
    public final float percent;
    public ProgressUpdate(ScreenController controller, String targetId, Object continuation, long maxMs, long currentMs, float percent) {
        this.controller = controller;
        this.targetId = targetId;
        this.maxMs = maxMs;
        this.currentMs = currentMs;
        this.percent = percent;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, "progress", percent);
        return Unit.INSTANCE;
    }
}
