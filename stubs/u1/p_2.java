// Stand-in for an obfuscated Compose UI pointer-input class (not served under this name): called members only.
package u1;

import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a motion event to the filter's touch handler. */
public class p_2 implements Function1<MotionEvent, Unit> {
    private final q_2 filter;
    private final int kind;

    public p_2(q_2 filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MotionEvent event) {
        filter.onTouchEvent.invoke(event);
        return Unit.INSTANCE;
    }
}
