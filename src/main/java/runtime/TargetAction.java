package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Clicks (kind 0) or hides (kind 1) a target of the screen. */
public final class TargetAction implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final int kind;
    public TargetAction(ScreenController controller, String targetId, Object continuation, int kind) {
        this.controller = controller;
        this.targetId = targetId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, kind == 0 ? "click" : "hide", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
