package async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Coroutine builders callable with the block and defaults spelled out.
public final class Builders {
    private Builders() {
    }

    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Object block, Continuation<?> continuation) {
        return BuildersKt.withContext(context,
                (Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?>) block,
                (Continuation<? super Object>) continuation);
    }

    // A null context or start, or one whose bit is set in defaults (1 context, 2 start), takes
    // the default.
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        CoroutineContext ctx = context == null || (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = start == null || (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object>) block);
    }
}
