package dispatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchHelpers {
    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, Object owner) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, Object owner, Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
