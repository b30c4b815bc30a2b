package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Launches a coroutine in a scope. A null context or start takes the default; the flags say
// which of the two were left out, as the Kotlin default-argument form does.
public final class Launcher {
    private Launcher() {
    }

    @SuppressWarnings("unchecked")
    public static Job launch(Object scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        CoroutineContext ctx = context == null || (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = start == null || (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch((CoroutineScope) scope, ctx, st,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object>) block);
    }
}
