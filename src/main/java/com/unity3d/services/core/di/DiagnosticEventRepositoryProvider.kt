/*
 * Creates an AndroidDiagnosticEventRepository from a CoroutineTimer, a GetDiagnosticEventRequest
 * and the y_2 registered under the name "default_dispatcher". None of its three inputs is
 * SendDiagnosticEvent, and SendDiagnosticEventProvider in turn resolves this repository, so the
 * two providers do not ask for each other.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer

import dv.a_2

import ov.y_2

internal class DiagnosticEventRepositoryProvider(private val registry: ServicesRegistry) :
    a_2<DiagnosticEventRepository> {
    override fun invoke(): DiagnosticEventRepository {
        return AndroidDiagnosticEventRepository(
            registry.resolveService(ServiceKey("", CoroutineTimer::class)) as CoroutineTimer,
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest,
            registry.resolveService(ServiceKey("default_dispatcher", y_2::class)) as y_2,
        )
    }
}
