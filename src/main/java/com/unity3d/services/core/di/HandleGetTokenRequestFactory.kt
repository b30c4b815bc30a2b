package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest
import com.unity3d.ads.core.domain.scar.HandleAndroidGetTokenRequest
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import com.unity3d.ads.gatewayclient.GatewayClient

import dv.a_2

internal class HandleGetTokenRequestFactory(private val registry: ServicesRegistry) : a_2<HandleGetTokenRequest> {
    override fun invoke(): HandleGetTokenRequest {
        // The policy is looked up under "other_req", and changing that name changes which
        // GetRequestPolicy registration is used. The other three lookups use blank names and are
        // passed positionally.
        return HandleAndroidGetTokenRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("", GetHbTokenEventRequest::class)) as GetHbTokenEventRequest,
            registry.resolveService(ServiceKey("other_req",
                GetRequestPolicy::class)) as GetRequestPolicy,
            registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient)
    }
}
