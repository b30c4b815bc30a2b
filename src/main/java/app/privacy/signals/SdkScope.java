package app.privacy.signals;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The ad SDK's coroutine scope: background work whose failures do not cancel each other. */
public final class SdkScope implements CoroutineScope {
    public static final SdkScope instance = new SdkScope();

    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
