/*
 * Provides an AndroidHandleOpenUrl whose only input is the Android Context resolved from the
 * registry. A new instance is created on each invoke call.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import dv.a_2

internal class HandleOpenUrlProvider(private val registry: ServicesRegistry) : a_2<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        return AndroidHandleOpenUrl(
            registry.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
