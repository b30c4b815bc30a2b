package b0;

import android.view.MotionEvent;

import app.core6.ComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The touch hand-off of a pointer dispatcher (kind 22): each motion event goes to the filter's
 * touch handler; on a down event the dispatcher's state records whether the view took the stream.
 */
public final class x0_2 implements Function1<MotionEvent, Unit> {
    public final int kind;
    public final Object owner;
    public final Object capture;

    public x0_2(int kind, Object owner, Object capture) {
        this.kind = kind;
        this.owner = owner;
        this.capture = capture;
    }

    @Override
    public Unit invoke(MotionEvent event) {
        ComponentHolder dispatcher = (ComponentHolder) owner;
        u1.q_2 filter = (u1.q_2) capture;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dispatcher.secondary = filter.onTouchEvent.invoke(event) ? u1.o.Dispatching : u1.o.NotDispatching;
        } else {
            filter.onTouchEvent.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
