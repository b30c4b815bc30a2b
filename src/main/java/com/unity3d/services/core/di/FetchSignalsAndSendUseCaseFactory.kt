package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.AndroidFetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest

import dv.a_2

import ov.c0_2

internal class FetchSignalsAndSendUseCaseFactory(private val registry: ServicesRegistry) : a_2<FetchSignalsAndSendUseCase> {

    /**
     * Resolution runs in argument order: scope, session, ScarManager, HandleGetTokenRequest, then
     * SendDiagnosticEvent. A failing cast stops the call before the later ones resolve.
     */
    override fun invoke(): FetchSignalsAndSendUseCase = AndroidFetchSignalsAndSendUseCase(
        registry.resolveService(ServiceKey("scar_scope", c0_2::class)) as c0_2,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", ScarManager::class)) as ScarManager,
        registry.resolveService(ServiceKey("", HandleGetTokenRequest::class)) as HandleGetTokenRequest,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
}
