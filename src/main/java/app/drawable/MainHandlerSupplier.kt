/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal object MainHandlerSupplier : () -> Any {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
