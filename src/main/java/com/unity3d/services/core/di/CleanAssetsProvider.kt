/*
 * Supplies CleanAssets as a CommonCleanAssets built from the same two registry keys that
 * CacheFileProvider uses, CacheRepository and SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.CommonCleanAssets
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import dv.a_2

internal class CleanAssetsProvider(private val registry: ServicesRegistry) : a_2<CleanAssets> {
    override fun invoke(): CleanAssets {
        // Kotlin evaluates arguments left to right, so the repository is looked up before the
        // diagnostic sender.
        return CommonCleanAssets(
            registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        )
    }
}
