package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver

import dv.a_2

import ov.c0_2

internal class CommonScarEventReceiverFactory(private val registry: ServicesRegistry) : a_2<CommonScarEventReceiver> {
    /**
     * Uses the scope registered as "scar_scope", the same one FetchSignalsAndSendUseCase receives.
     */
    override fun invoke(): CommonScarEventReceiver =
        CommonScarEventReceiver(registry.resolveService(ServiceKey("scar_scope",
           c0_2::class)) as c0_2)
}
