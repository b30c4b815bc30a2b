// Stand-in for an obfuscated kotlinx.coroutines helper (not served under this name): called members only.
package q30;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/** d() makes a supervisor job, as the coroutine library's SupervisorJob() does; z runs a block in a context, as withContext does. */
public final class l0_2 {
    private l0_2() {
    }

    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static <T> Object z(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
