package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import dv.a_2

internal class GetAdPlayerConfigRequestFactory(private val registry: ServicesRegistry) : a_2<GetAdPlayerConfigRequest> {
    override fun invoke(): GetAdPlayerConfigRequest {
        // Needs only GetUniversalRequestForPayLoad. Each invoke yields a new
        // AndroidGetAdPlayerConfigRequest around whatever instance the registry returns.
        return AndroidGetAdPlayerConfigRequest(registry.resolveService(ServiceKey(
            "",
            GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad)
    }
}
