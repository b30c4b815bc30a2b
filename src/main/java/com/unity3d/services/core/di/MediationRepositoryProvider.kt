/*
 * Creates an AndroidMediationRepository backed by the registry's MediationDataSource, with one new
 * repository per invoke call. The provider holds no state beyond its registry reference.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import dv.a_2

internal class MediationRepositoryProvider(private val registry: ServicesRegistry) : a_2<MediationRepository> {
    override fun invoke(): MediationRepository {
        return AndroidMediationRepository(
            registry.resolveService(ServiceKey("", MediationDataSource::class)) as MediationDataSource
        )
    }
}
