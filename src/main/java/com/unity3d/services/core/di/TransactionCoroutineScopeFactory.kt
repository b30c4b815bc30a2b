package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import dv.a_2

import ov.a0_2
import ov.c0_2
import ov.g1_2

internal class TransactionCoroutineScopeFactory(private val module: UnityAdsModule, private val registry: ServicesRegistry) : a_2<c0_2> {
    /**
     * Same three inputs as TokenCoroutineScopeFactory; only the module method differs. Key names
     * must match their registrations exactly.
     */
    override fun invoke(): c0_2 =
        module.transactionCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, registry.resolveService(ServiceKey("sdk",
            a0_2::class)) as a0_2, registry.resolveService(ServiceKey("public_job",
            g1_2::class)) as g1_2)
}
