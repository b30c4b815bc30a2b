/*
 * Builds an AndroidRefresh from four registry entries: the "default_dispatcher" y_2,
 * GetAdDataRefreshRequest, the GetRequestPolicy named "ad_req", and GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import dv.a_2

import ov.y_2

internal class RefreshProvider(private val registry: ServicesRegistry) : a_2<Refresh> {
    override fun invoke(): Refresh {
        // The policy is looked up with the name "ad_req" as part of its key, so another
        // GetRequestPolicy registered under a different name is not used here. The argument order
        // must match the AndroidRefresh constructor.
        return AndroidRefresh(
            registry.resolveService(ServiceKey("default_dispatcher", y_2::class)) as y_2,
            registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)) as GetAdDataRefreshRequest,
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
            registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
        )
    }
}
