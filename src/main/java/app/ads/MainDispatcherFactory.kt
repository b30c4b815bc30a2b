package app.ads

import app.coroutines.Dispatchers
import app.dispatch.DefaultDispatcher
import kotlin.jvm.functions.Function0

object MainDispatcherFactory : Function0<Any?> {

    override fun invoke(): Any? {
        // The read only makes sure the dispatchers class is initialized.
        var dispatchers = Dispatchers.defaultDispatcher

        // Supplies the main dispatcher used by Dispatchers.DEFAULT.
        return DefaultDispatcher.main
    }

}
