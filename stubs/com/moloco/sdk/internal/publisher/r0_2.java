// Stand-in for an obfuscated class of the Moloco SDK (a screen-target update run on the screen's main dispatcher): called members only.
package com.moloco.sdk.internal.publisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ScreenController;

/** Locks a screen target's visibility to the given value. */
public final class r0_2 implements Function2<Object, Object, Object> {
    public final ScreenController controller;
    public final String targetId;
    public final Object value;

    public r0_2(ScreenController controller, String targetId, Object continuation, Object value) {
        this.controller = controller;
        this.targetId = targetId;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.onTarget(targetId, "lockVisibility", value);
        return Unit.INSTANCE;
    }
}
