/*
 * Wraps the registry's AdRepository in a new CommonGetAdObject on each invoke. It resolves the
 * same AdRepository key as ShowProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import dv.a_2

internal class GetAdObjectProvider(private val registry: ServicesRegistry) : a_2<GetAdObject> {
    override fun invoke(): GetAdObject {
        return CommonGetAdObject(
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
        )
    }
}
