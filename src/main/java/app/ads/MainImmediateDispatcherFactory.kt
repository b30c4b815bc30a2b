package app.ads

import app.coroutines.Dispatchers
import app.dispatch.DefaultDispatcher
import kotlin.jvm.functions.Function0

object MainImmediateDispatcherFactory : Function0<Any?> {

    override fun invoke(): Any? {
        // The read only makes sure the dispatchers class is initialized.
        var dispatchers = Dispatchers.defaultDispatcher

        var mainDispatcher = DefaultDispatcher.main

        // Supplies the immediate variant of the main dispatcher, used by Dispatchers.DEFAULT.
        return mainDispatcher.immediate
    }

}
