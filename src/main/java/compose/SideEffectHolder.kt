package compose

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** A launched effect: starts its block when remembered and cancels it when forgotten. */
class SideEffectHolder(
    @JvmField val context: CoroutineContext,
    @JvmField val effect: Function2<Any?, Any?, Any?>,
) {
    private var job: Job? = null

    fun onRemembered() {
        job?.cancel()
        val scope = CoroutineScope(context)
        job = scope.launch {
            @Suppress("UNCHECKED_CAST")
            val block = effect as suspend CoroutineScope.() -> Any?
            block.invoke(this)
        }
    }

    fun onForgotten() {
        job?.cancel()
        job = null
    }
}
