/*
 * Creates an AndroidSendDiagnosticEvent from the DiagnosticEventRepository and
 * GetDiagnosticEventRequest in the registry. CacheFile, CleanAssets,
 * SendWebViewClientErrorDiagnostics, SessionRepository and Show providers all resolve
 * SendDiagnosticEvent, so changes to this wiring reach each of them.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import dv.a_2

internal class SendDiagnosticEventProvider(private val registry: ServicesRegistry) : a_2<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        return AndroidSendDiagnosticEvent(
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest,
        )
    }
}
