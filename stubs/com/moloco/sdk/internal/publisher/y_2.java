// Stand-in for an obfuscated class of the Moloco SDK (a screen-target update run on the screen's main dispatcher): called members only.
package com.moloco.sdk.internal.publisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ScreenController;

/** Sets a screen target's value (kind 11) or clicks it at a point area (kind 10). */
public final class y_2 implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final Object value;
    public final int kind;

    public y_2(ScreenController controller, String targetId, Object continuation, Object value, int kind) {
        this.controller = controller;
        this.targetId = targetId;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, kind == 10 ? "click" : "value", value);
        return Unit.INSTANCE;
    }
}
