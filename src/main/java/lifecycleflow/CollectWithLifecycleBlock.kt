package lifecycleflow

import androidx.lifecycle.Lifecycle
import compose.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The producer block of a flow collected into a state while a lifecycle is at least minState:
 * each value the flow emits in that state becomes the state's value (invoked as
 * (state, continuation)).
 */
class CollectWithLifecycleBlock(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val minState: Lifecycle.State,
    @JvmField val context: CoroutineContext,
    @JvmField val flow: Any?,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, continuation: Any?): Any? {
        val target = state as MutableState<Any?>
        val block: suspend () -> Unit = {
            val collect: suspend () -> Unit = {
                (flow as Flow<Any?>).collect { value ->
                    if (lifecycle.currentState.isAtLeast(minState)) {
                        target.value = value
                    }
                }
            }
            if (context == EmptyCoroutineContext) collect() else withContext(context) { collect() }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
