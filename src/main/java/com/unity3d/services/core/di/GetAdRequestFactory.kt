package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import dv.a_2

internal class GetAdRequestFactory(private val registry: ServicesRegistry) : a_2<GetAdRequest> {
    override fun invoke(): GetAdRequest {
        // Six services resolve left to right in argument order. Because arguments are positional,
        // reordering these lines changes which parameter gets which service. The casts catch a
        // type mismatch only at run time, with ClassCastException. DeviceInfoRepository and
        // SessionRepository, for instance, must not be swapped.
        return AndroidGetAdRequest(registry.resolveService(ServiceKey("",
            GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("",
                SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("",
                DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("",
                CampaignRepository::class)) as CampaignRepository,
            registry.resolveService(ServiceKey("",
                WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource,
            registry.resolveService(ServiceKey("",
                TcfRepository::class)) as TcfRepository)
    }
}
