/*
 * Returns Build.MANUFACTURER unchanged on every call.
 */
package io.bidmachine

import android.os.Build

object ManufacturerReader : () -> Any {
    override fun invoke(): Any = Build.MANUFACTURER
}
