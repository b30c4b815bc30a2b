/*
 * Returns the platform API level, Build.VERSION.SDK_INT, as a decimal string.
 */
package io.bidmachine

import android.os.Build

object SdkVersionReader : () -> Any {
    override fun invoke(): Any = "${Build.VERSION.SDK_INT}"
}
