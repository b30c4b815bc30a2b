package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Schedules a target of the screen for the given time. */
public final class ScheduleAction implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final long timeMs;
    public ScheduleAction(ScreenController controller, String targetId, Object continuation, long timeMs) {
        this.controller = controller;
        this.targetId = targetId;
        this.timeMs = timeMs;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, "schedule", timeMs);
        return Unit.INSTANCE;
    }
}
