// Stand-in for an obfuscated kotlinx.coroutines helper (not served under this name): called members only.
package q30;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * d() makes a supervisor job, as the coroutine library's SupervisorJob() does; z runs a block in a
 * context, as withContext does; t launches a block in a scope, as launch does (a null context or
 * start takes the default).
 */
public final class l0_2 {
    private l0_2() {
    }

    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static <T> Object z(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    @SuppressWarnings("unchecked")
    public static Job t(Object scope, CoroutineContext context, CoroutineStart start, Object block, int defaultsMask) {
        return BuildersKt.launch(
                (CoroutineScope) scope,
                context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT,
                (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block);
    }
}
