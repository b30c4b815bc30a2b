package app.ads

import app.coroutines.Dispatchers
import app.scheduling.IoDispatcher
import kotlin.jvm.functions.Function0

object IoDispatcherFactory : Function0<Any?> {

    override fun invoke(): Any? {
        // The read only makes sure the dispatchers class is initialized.
        var dispatchers = Dispatchers.defaultDispatcher

        // Supplies the IO dispatcher used by Dispatchers.DEFAULT.
        return IoDispatcher.instance
    }

}
