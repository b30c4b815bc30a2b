/*
 * Holds three factories of b0_2 values, runs each lazily on first read and caches the result, and
 * offers one shared default holder whose second factory yields Dispatchers.IO.
 */
package io.bidmachine.analytics.internal.reflect

import q30.b0_2
import q30.x0_2
import v30.p_2
import kotlinx.coroutines.Dispatchers

class ProviderHolder(
    primaryFactory: () -> b0_2,
    secondaryFactory: () -> b0_2,
    thirdFactory: () -> b0_2,
) {

    /**
     * lazy defaults to synchronized mode, so concurrent first reads share one value.
     */
    private val primaryLazy = lazy(primaryFactory)
    private val secondaryLazy = lazy(secondaryFactory)
    private val tertiaryLazy = lazy(thirdFactory)

    val tertiary: b0_2 by tertiaryLazy
    val secondary: b0_2 by secondaryLazy

    companion object {
        /**
         * Created once with the companion; default always returns this same holder.
         */
        private val DEFAULT = ProviderHolder(
            { p_2.a },
            { Dispatchers.IO },
            { x0_2.a }
        )

        val default get() = DEFAULT
    }
}
