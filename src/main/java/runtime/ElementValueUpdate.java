package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets a target's index (kind 0) or value (kind 1). */
public final class ElementValueUpdate implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final Object value;
    public final int kind;
    public ElementValueUpdate(ScreenController controller, String targetId, Object continuation, Object value, int kind) {
        this.controller = controller;
        this.targetId = targetId;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, kind == 0 ? "index" : "value", value);
        return Unit.INSTANCE;
    }
}
