package app.adapter2

import android.util.Printer

/**
 * The main looper's message printer: passes each line to the printers kept in printers, and,
 * while hasObservers is set, to the observers that are printers too.
 */
class LooperPrinter : Printer {
    @JvmField
    var printers: ArrayList<Printer> = ArrayList()

    @JvmField
    var observers: ArrayList<Any?> = ArrayList()

    @JvmField
    var hasObservers: Boolean = false

    override fun println(x: String) {
        for (printer in printers) {
            printer.println(x)
        }
        if (hasObservers) {
            for (observer in observers) {
                (observer as? Printer)?.println(x)
            }
        }
    }
}
