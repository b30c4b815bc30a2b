package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block launched during SDK start-up; kind selects the body. It completes at once.
 */
public final class DispatchingSuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final int arity;
    public final Continuation<?> completion;
    public final int kind;

    public DispatchingSuspendLambda(int arity, Continuation<?> completion, int kind) {
        this.arity = arity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
