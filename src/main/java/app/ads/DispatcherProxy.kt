/*
 * Lazy initializer that picks one of a Dispatchers instance's four factories by index: 0 default,
 * 1 io, 2 main, and any other value main-immediate. The result is cast to ExecutorDispatcher, so a
 * factory returning another type or null makes the call fail with an exception.
 */
package app.ads

import app.coroutines.ExecutorDispatcher
import kotlin.jvm.functions.Function0

class DispatcherProxy(val dispatchers: Dispatchers, val index: Int): Function0<ExecutorDispatcher> {

	override fun invoke() : ExecutorDispatcher {
		return when(index) {
			0 -> {
                val result: ExecutorDispatcher = dispatchers.defaultFactory.invoke() as ExecutorDispatcher
                result
			}
			1 -> {
                val result: ExecutorDispatcher = dispatchers.ioFactory.invoke() as ExecutorDispatcher
                result
            }
			2 -> {
                val result: ExecutorDispatcher = dispatchers.mainFactory.invoke() as ExecutorDispatcher
                result
			}
			else -> {
                val result: ExecutorDispatcher = dispatchers.mainImmediateFactory.invoke() as ExecutorDispatcher
                result
			}
		}
	}
}
