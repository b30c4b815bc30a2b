package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import dv.a_2

internal class GetInitializationCompletedRequestFactory(private val registry: ServicesRegistry) : a_2<GetInitializationCompletedRequest> {
    override fun invoke(): GetInitializationCompletedRequest {
        // Takes the payload request builder first and DeviceInfoRepository second. Both lookups
        // run on every invoke rather than once at construction, since only the registry is stored.
        return AndroidGetInitializationCompletedRequest(registry.resolveService(ServiceKey(
            "",
            GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("",
                DeviceInfoRepository::class)) as DeviceInfoRepository)
    }
}
