/*
 * Provides an AndroidSendWebViewClientErrorDiagnostics whose sole input is the SendDiagnosticEvent
 * resolved from the registry. That type is the one SendDiagnosticEventProvider wires to
 * DiagnosticEventRepository and GetDiagnosticEventRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import dv.a_2

internal class SendWebViewClientErrorDiagnosticsProvider(private val registry: ServicesRegistry) :
    a_2<SendWebViewClientErrorDiagnostics> {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        return AndroidSendWebViewClientErrorDiagnostics(
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
