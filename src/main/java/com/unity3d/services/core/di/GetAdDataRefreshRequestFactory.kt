package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import dv.a_2

internal class GetAdDataRefreshRequestFactory(private val registry: ServicesRegistry) : a_2<GetAdDataRefreshRequest> {
    override fun invoke(): GetAdDataRefreshRequest {
        // Arguments are positional, so their order must follow the AndroidGetAdDataRefreshRequest
        // constructor. Kotlin evaluates them left to right, so the four services resolve in this
        // order, and a mistyped one throws at its cast after earlier ones have already resolved.
        return AndroidGetAdDataRefreshRequest(registry.resolveService(ServiceKey(
            "",
            GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("",
                SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("",
                DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("",
                CampaignRepository::class)) as CampaignRepository)
    }

}
