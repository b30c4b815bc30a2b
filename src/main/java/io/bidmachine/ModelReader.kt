/*
 * Returns Build.MODEL unchanged on every call.
 */
package io.bidmachine

import android.os.Build

object ModelReader : () -> Any {
    override fun invoke(): Any = Build.MODEL
}
