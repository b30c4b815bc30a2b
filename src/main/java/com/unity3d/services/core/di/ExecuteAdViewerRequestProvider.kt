/*
 * Produces an AndroidExecuteAdViewerRequest from the y_2 named "io_dispatcher", the HttpClient and
 * GetCachedAsset, all taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient

import dv.a_2

import ov.y_2

internal class ExecuteAdViewerRequestProvider(private val registry: ServicesRegistry) : a_2<ExecuteAdViewerRequest> {
    override fun invoke(): ExecuteAdViewerRequest {
        // The first argument must be the "io_dispatcher" entry. Putting the "default_dispatcher"
        // key here would still compile, because both share the type y_2.
        return AndroidExecuteAdViewerRequest(
            registry.resolveService(ServiceKey("io_dispatcher", y_2::class)) as y_2,
            registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient,
            registry.resolveService(ServiceKey("", GetCachedAsset::class)) as GetCachedAsset
        )
    }
}
