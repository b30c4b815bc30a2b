/*
 * Returns the shared default dispatcher from app.coroutines.Dispatchers when invoked.
 */
package app.ads

import app.coroutines.Dispatchers
import kotlin.jvm.functions.Function0

object DefaultDispatcherFactory : Function0<Any?> {

    override fun invoke(): Any? {
        return Dispatchers.defaultDispatcher
    }

}
