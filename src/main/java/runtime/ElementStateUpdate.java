package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets a target's visibility (kind 0) or state (kind 1). */
public final class ElementStateUpdate implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final Object owner;
    public final Object value;
    public final int kind;
    public ElementStateUpdate(ScreenController controller, String targetId, Object continuation, Object owner, Object value, int kind) {
        this.controller = controller;
        this.targetId = targetId;
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, kind == 0 ? "visible" : "state", value);
        return Unit.INSTANCE;
    }
}
