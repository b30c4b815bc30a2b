package app.sessions;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block a view transition runs on its dispatcher before it starts (kind 0): running it there
 * moves the caller onto that dispatcher; the block itself has no work and ends at once.
 */
public final class j_2 implements Function2<Object, Continuation<? super Object>, Object> {
    public final View view;
    public final int kind;

    public j_2(View view, Continuation<?> completion, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return Unit.INSTANCE;
    }
}
