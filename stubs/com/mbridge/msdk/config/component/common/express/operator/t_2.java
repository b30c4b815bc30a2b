// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.component.common.express.operator;

import java.util.function.BiFunction;

/**
 * Combines two integers: kind 6 adds them, kind 7 keeps the larger.
 */
public final class t_2 implements BiFunction<Object, Object, Object> {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object a, Object b) {
        int x = (Integer) a;
        int y = (Integer) b;
        return kind == 6 ? x + y : Math.max(x, y);
    }
}
