/*
 * Builds an AndroidLegacyUserConsentRepository on top of the LegacyUserConsentDataSource found in
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import dv.a_2

internal class LegacyUserConsentRepositoryProvider(private val registry: ServicesRegistry) :
    a_2<LegacyUserConsentRepository> {
    override fun invoke(): LegacyUserConsentRepository {
        // The cast is not checked at compile time. A registry entry of another type fails here
        // with ClassCastException, not later inside the repository.
        return AndroidLegacyUserConsentRepository(
            registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class)) as LegacyUserConsentDataSource
        )
    }
}
