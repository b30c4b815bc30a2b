// Stand-in for an obfuscated kotlinx.coroutines class (the IO dispatcher; not served under this name): called members only.
package x30;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher: e is its one instance, and it hands every block to Dispatchers.IO. */
public final class d_2 extends CoroutineDispatcher {
    public static final d_2 e = new d_2();

    private d_2() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getIO().isDispatchNeeded(context);
    }
}
