package net.zendezo

import kotlin.time.Duration

/**
 * Represents data obtained from a network call.
 *
 * @property executionTime The duration of the network call.
 * @property headers The headers of the network call.
 */
data class CallData(val executionTime: Duration, val headers: Map<String, Any?>)
