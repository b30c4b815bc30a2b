package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdPlayerContext

import dv.a_2

internal class AndroidGetAdPlayerContextFactory(private val registry: ServicesRegistry) :
    a_2<AndroidGetAdPlayerContext> {
    /**
     * Produces the concrete AndroidGetAdPlayerContext rather than an interface type.
     * DeviceInfoRepository goes first and SessionRepository second, matching constructor order.
     */
    override fun invoke(): AndroidGetAdPlayerContext =
        AndroidGetAdPlayerContext(registry.resolveService(ServiceKey(
            "",
            DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("",
                SessionRepository::class)) as SessionRepository)
}
