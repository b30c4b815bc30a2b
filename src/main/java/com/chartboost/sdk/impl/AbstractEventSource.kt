/*
 * Builds the list of event endpoints for one event type from the config held in the shared atomic
 * reference. It keeps entries whose type matches case-insensitively and whose URL is not blank,
 * and it falls back to a default event for initialization when none remain.
 */
package com.chartboost.sdk.impl

import java.util.concurrent.atomic.AtomicReference

internal abstract class AbstractEventSource(
    private val configRef: AtomicReference<SdkConfig?>
) : EventSource {

    override fun getEvents(eventType: EventType): List<EventInfo> {
        // A null config or an empty config list gives an empty list here, so the initialization
        // fallback still applies.
        val eventConfigs = configRef.get()?.eventConfigs()
            ?.takeIf { it.isNotEmpty() }
            ?.let { filterByType(it, eventType) }
            ?: emptyList()

        // URLs are checked after mapping, so blank-URL entries are dropped whatever their type.
        val filteredEvents = eventConfigs.filter { it.url().isNotBlank() }

        // Initialization always reports at least the default event.
        return if (filteredEvents.isEmpty() && eventType == EventType.INITIALIZATION) {
            listOf(EventDefaults.defaultEvent())
        } else {
            filteredEvents
        }
    }

    private fun filterByType(
        eventConfigs: List<EventConfig>,
        eventType: EventType
    ): List<EventInfo> {
        return eventConfigs
            .filter { it.type().equals(eventType.value(), ignoreCase = true) }
            .map { config ->
                EventInfo(
                    url = config.url(),
                    method = config.method(),
                    body = config.body()?.takeIf { it.isNotEmpty() },
                    headers = config.headers()
                )
            }
    }
}
